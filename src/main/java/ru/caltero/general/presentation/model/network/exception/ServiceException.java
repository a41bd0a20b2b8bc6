package ru.caltero.general.presentation.model.network.exception;

/**
 * The server answered but reported a failure; the message is the server's status text.
 */
public class ServiceException extends RuntimeException {

    public ServiceException(String message) {
        super(message);
    }
}
