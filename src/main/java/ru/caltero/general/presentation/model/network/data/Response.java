package ru.caltero.general.presentation.model.network.data;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

// Общий класс ответа сервера
@Getter @ToString @Setter
public class Response<ResponseStatus extends Enum<ResponseStatus>> {

	@SerializedName("Status")
	private GlobalStatus mGlobalStatus;
	@SerializedName("ExtStatus")
	private ResponseStatus mStatus;
	@SerializedName("ExtStatusName")
	private String mStatusName;


	// Признак выполнения операции
	public enum Status {
		@SerializedName("0") SUCCESS,
		@SerializedName("-1") FAILED;
	}

	// Признак успешного выполнения
	public enum GlobalStatus {
		@SerializedName("0") SUCCESS,
		@SerializedName("-1") FAILED,
		@SerializedName("1") ACTION_REQUIRED
	}


	// Возвращает экземпляр класса Response с данными в случае ошибки
	public static Response<Status> failedResponse() {
		// The type argument is inferred as Status from the return type.
		return failedResponse(new Response<>());
	}


	// Возвращает в случае ошибки экземпляр класса Response, который есть на вход, или класса-наследника
	public static <T extends Response<Status>> T failedResponse(T r) {
		// The passed instance is changed and returned as is, so a subclass keeps its own fields
		// and type.
		r.setGlobalStatus(GlobalStatus.FAILED);
		r.setStatus(Status.FAILED);
		r.setStatusName("Что-то пошло не так");
		return r;
	}


	// Возвращает экземпляр класса Response с данными в случае успеха
	public static Response<Status> successResponse() {
		return successResponse(new Response<>());
	}


	// Возвращает в случае успеха экземпляр класса Response, который есть на вход, или класса-наследника
	public static <T extends Response<Status>> T successResponse(T r) {
		r.setGlobalStatus(GlobalStatus.SUCCESS);
		r.setStatus(Status.SUCCESS);
		r.setStatusName("Успех");
		return r;
	}

}
