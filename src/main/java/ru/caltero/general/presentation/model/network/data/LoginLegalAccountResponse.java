/*
 * Login response carrying LegalAccount entries in data; setters cover data, and the builder sets
 * only data, not fields inherited from Response.
 */
package ru.caltero.general.presentation.model.network.data;

import java.util.List;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;
import ru.caltero.general.presentation.model.data.LegalAccount;

@Setter
@AllArgsConstructor(access = AccessLevel.PACKAGE)
@Builder
public class LoginLegalAccountResponse extends Response<Response.Status>{

    @Getter
    List<LegalAccount> data;
}
