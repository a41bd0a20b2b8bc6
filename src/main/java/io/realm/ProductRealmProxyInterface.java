/*
 * Declares accessors for a stored product: id, name and contract number strings, plus a RealmList
 * of Service objects that links each product to its services.
 */
package io.realm;

import ru.caltero.general.presentation.model.data.Service;

public interface ProductRealmProxyInterface {
    public String realmGet$mId();
    public void realmSet$mId(String value);
    public String realmGet$mName();
    public void realmSet$mName(String value);
    public String realmGet$mContractNumber();
    public void realmSet$mContractNumber(String value);
    public RealmList<Service> realmGet$mServices();
    public void realmSet$mServices(RealmList<Service> value);
}
