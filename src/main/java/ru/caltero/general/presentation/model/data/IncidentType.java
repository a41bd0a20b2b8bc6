package ru.caltero.general.presentation.model.data;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A kind of incident the user can report. Shown in the type chooser by its name.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class IncidentType {

    private String mId;
    private String mName;

    @Override
    public String toString() {
        return mName;
    }
}
