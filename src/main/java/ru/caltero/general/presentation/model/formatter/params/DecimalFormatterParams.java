/*
 * Bundles a number with a flag that says whether its sign is always shown, for a decimal formatter
 * to read. Instances come from the static get factories because the constructor is protected, and
 * setters can change both values later.
 */
package ru.caltero.general.presentation.model.formatter.params;

public class DecimalFormatterParams {
    double number;
    boolean alwaysSigned;

    public void setAlwaysSigned(boolean alwaysSigned){
        this.alwaysSigned = alwaysSigned;
    }

    public void setNumber(double number){
        this.number = number;
    }

    public static DecimalFormatterParams get(double number){
        // The one-argument form sets alwaysSigned to false.
        return get(number, false);
    }

    public static DecimalFormatterParams get(double number, boolean alwaysSigned){
        return new DecimalFormatterParams(number, alwaysSigned);
    }

    public double getNumber(){
        return number;
    }

    public boolean isAlwaysSigned(){
        return alwaysSigned;
    }

    protected DecimalFormatterParams(double number, boolean alwaysSigned){
        this.number = number;
        this.alwaysSigned = alwaysSigned;
    }
}
