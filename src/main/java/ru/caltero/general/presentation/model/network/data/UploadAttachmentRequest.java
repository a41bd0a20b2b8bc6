/*
 * Request body that pairs a file name with its body. It is built through the Lombok builder and
 * read through getters.
 */
package ru.caltero.general.presentation.model.network.data;

import lombok.Builder;
import lombok.Getter;

@Builder
@Getter
public class UploadAttachmentRequest {
    private String fileName;
    private String fileBody;
}
