package ru.caltero.general.presentation.model.data;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * One notification group a user can switch on or off, for a client type and a channel. Kept in
 * Realm and sent back as is when the switch changes. The client type is stored as its int code,
 * the channel as the server's code string.
 */
@Getter
@Builder
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class Subscribe extends RealmObject implements Id<String> {

    @PrimaryKey
    private String id;
    @Setter
    private boolean allowSend;
    private int clientType;
    private int groupCode;
    private String groupName;
    private String sendPath;

    public Subscribe() {
    }

    /**
     * Builds the key from client type, channel and group, which together name a subscription,
     * e.g. "1_2_5", so a reload replaces the stored copy.
     */
    public void initId() {
        id = clientType + "_" + sendPath + "_" + groupCode;
    }

    public ClientType getClientType() {
        return ClientType.getByType(clientType);
    }

    public SendPath getSendPath() {
        return SendPath.getByPath(sendPath);
    }
}
