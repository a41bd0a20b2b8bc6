package ru.caltero.general.presentation.model.data;

import ru.caltero.general.presentation.model.network.data.Response;

/**
 * Whether an account (by its face number) may be paid through Sber: Data is true when it may.
 */
public class IsSberAllowedForFnumResponse extends Response<Response.Status> {

    public boolean Data;
}
