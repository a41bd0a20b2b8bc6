/*
 * Files a public-control incident under the current user. createIncident loads the user with
 * loadUser(false), then flatMaps into PublicControlRepository.createIncident. It passes the
 * description, type, place and url, together with the user's full name and email. The incident
 * request starts only after the user emits. An error from the user load ends the stream without a
 * create call.
 */
package ru.caltero.general.presentation.interactor;

import javax.inject.Inject;

import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.data.IncidentType;
import ru.caltero.general.presentation.model.data.Place;
import ru.caltero.general.presentation.model.network.data.CreateIncidentResponse;
import ru.caltero.general.presentation.repository.PublicControlRepository;
import ru.caltero.general.presentation.repository.UserRepository;

import rx.Observable;

public class AddIncidentInteractor {

  @Inject UserRepository userRepository;
  @Inject PublicControlRepository publicControlRepository;

  public AddIncidentInteractor() {
    SibecoApp.getAppComponent().inject(this);
  }

  public Observable<CreateIncidentResponse> createIncident(String destription,
                                                           IncidentType incidentType,
                                                           Place place,
                                                           String url) {
    // Each user emission starts its own create request, so a user stream emitting twice would
    // create two incidents.
    return userRepository.loadUser(false)
        .flatMap(user ->
            publicControlRepository.createIncident(destription, incidentType, place, url, user.getFullName(), user.getEmail())
        );
  }
}
