/*
 * Declares a javax.inject scope annotation with the default class-file retention.
 */
package ru.caltero.general.di.scope;

import javax.inject.Scope;

@Scope
public @interface ChatScope {
}
