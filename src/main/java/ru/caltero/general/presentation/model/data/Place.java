package ru.caltero.general.presentation.model.data;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;

/**
 * A point chosen on the map with its address; passed between screens in intent extras.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Place implements Serializable {

    private String mAddress;
    private double mLatitude;
    private double mLongitude;
}
