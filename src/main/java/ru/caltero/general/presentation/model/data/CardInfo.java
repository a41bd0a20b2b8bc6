/*
 * Stores a saved bank card as a Realm object keyed by cardId, with masked name, expiry, holder,
 * bank and default or recurrent flags.
 */
package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@Builder
@EqualsAndHashCode(callSuper = false)
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@NoArgsConstructor
public class CardInfo extends RealmObject implements Id<String> {

    public static final String CARD_ID = "cardId";

    /**
     * Shared placeholder instance whose other fields keep their defaults.
     */
    public static final CardInfo EMPTY = builder().cardId("").build();

    @PrimaryKey
    String cardId;

    String maskName;
    String expDate;
    String cardHolder;

    boolean isDefault;
    boolean isRecurrent;

    String bankName;

    public boolean isSame(CardInfo cardInfo) {
        // Compares cardId only, unlike the Lombok equals over all fields; a null id or a null
        // argument gives false.
        return cardId != null && cardInfo != null && cardId.equals(cardInfo.getCardId());
    }

    @Override
    public String getId() {
        return getCardId();
    }
}
