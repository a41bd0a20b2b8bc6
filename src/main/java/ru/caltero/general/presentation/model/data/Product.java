package ru.caltero.general.presentation.model.data;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.Ignore;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import ru.caltero.general.presentation.repository.data.DetailProductsFilter;

/**
 * A product of an account with its services, kept in Realm inside the account. Equality takes
 * only id, name and contract number, so rows of one product gather in one instance whatever their
 * services or availability. The availability flag is not stored.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@EqualsAndHashCode(callSuper = false, onlyExplicitlyIncluded = true)
public class Product extends RealmObject implements DetailProductsFilter {

    @EqualsAndHashCode.Include
    private String mId;
    @EqualsAndHashCode.Include
    private String mName;
    @EqualsAndHashCode.Include
    private String mContractNumber;
    private RealmList<Service> mServices;
    @Ignore
    @Setter
    private boolean mStatus;

    public Product() {
    }
}
