package ru.caltero.general.presentation.model.data;

import lombok.Getter;

/**
 * A legal client's account found by signing in to it; the chosen ones are sent back to be added.
 */
@Getter
public class LegalAccount {

    private String mSubscriberCode;
}
