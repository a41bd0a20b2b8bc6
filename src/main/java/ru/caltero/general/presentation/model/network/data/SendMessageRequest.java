/*
 * Holds an outgoing message; fields are package-private but exposed through Lombok getters and
 * setters, and built via the builder.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.Date;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE) @Setter @Getter
public class SendMessageRequest {

	String msgText;
	String userName;
	Date dateAdded;
	Long parentMessageId;

}
