package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

// Данные для отправления запроса при вводе показаний юр. лица
@Setter
@Builder @AllArgsConstructor(access = AccessLevel.PACKAGE) @Getter
public class SaveLegalTUMetersValuesRequest {

	private String BSPID;
	private @Builder.Default int SourceId = 5;				// По умолчанию 5
	private List<IPUInputDataLegalInfo> Data;

}
