/*
 * Declares a javax.inject scope annotation whose runtime retention keeps it readable by
 * reflection.
 */
package ru.caltero.general.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface AddLegalAccountScope {
}
