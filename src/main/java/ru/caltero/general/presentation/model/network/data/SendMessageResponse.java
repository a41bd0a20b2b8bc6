/*
 * Extends the common response with the created message id, using shared Status codes.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class SendMessageResponse extends Response<Response.Status> {

	String messageId;

}
