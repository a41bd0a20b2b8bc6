package ru.caltero.general.presentation.model.data;

/**
 * What a meter's reading stands for, by the int code the meter list sends in MeasurementType:
 * 0 is a running reading off the dial, 1 is a consumption figure.
 */
public enum MeasurementType {
    READINGS_TYPE(0),
    CONSUMPTION_TYPE(1);

    public int type;

    MeasurementType(int type) {
        this.type = type;
    }

    /**
     * Returns null for any other code.
     */
    public static MeasurementType getByType(int type) {
        for (MeasurementType measurementType : values()) {
            if (measurementType.type == type) {
                return measurementType;
            }
        }
        return null;
    }
}
