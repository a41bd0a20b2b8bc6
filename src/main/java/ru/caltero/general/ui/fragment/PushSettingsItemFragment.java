/*
 * Edits push notification subscriptions for one client type: allow toggles per subscription plus a
 * begin and end time, saved from the menu. The client type travels in the arguments bundle from
 * createInstance. Dart injects it when Moxy asks for the presenter, and it is passed to the
 * presenter's constructor. Adapter clicks, toggles and Save go to the presenter. The presenter
 * calls back to fill the list, open or close the time picker, update single rows or dates, and
 * show progress, errors or success. Those callbacks use the plugins and adapter held in fields, so
 * initPlugins and onViewCreated must have run before the presenter calls them.
 */
package ru.caltero.general.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.data.Subscribe;
import ru.caltero.general.presentation.presenter.PushSettingsItemPresenter;
import ru.caltero.general.presentation.view.PushSettingsItemView;
import ru.caltero.general.ui.adapter.notification.NotificationSettingsAdapter;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.MessagePlugin;
import ru.caltero.general.ui.plugins.ProgressViewPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class PushSettingsItemFragment extends BaseFragment implements PushSettingsItemView {
    private static final String TAG = "PushSettingsItemFragment";
    /**
     * Must stay equal to the key the extra injector reads, otherwise injection throws for a
     * missing extra.
     */
    public static final String KEY_CLIENT_TYPE = "PushSettingsItemFragmentKEY_CLIENT_TYPE";

    @InjectPresenter
    PushSettingsItemPresenter pushSettingsItemPresenter;

    @InjectExtra(KEY_CLIENT_TYPE)
    ClientType clientType;
    @BindView(R.id.fragment_push_settings_item_recyclerView)
    RecyclerView recyclerView;
    private NotificationSettingsAdapter adapter;
    private TimePickerDialog timePickerDialog;
    private ProgressViewPlugin progressViewPlugin;
    private ErrorPlugin<String> plugin;
    private MessagePlugin messagePlugin;

    public static PushSettingsItemFragment createInstance(ClientType clientType) {
        PushSettingsItemFragment pushSettingsItemFragment = new PushSettingsItemFragment();
        Bundle bundle = new Bundle();
        // Stored as a Serializable, under the same key the injector reads back.
        bundle.putSerializable(KEY_CLIENT_TYPE, clientType);
        pushSettingsItemFragment.setArguments(bundle);
        return pushSettingsItemFragment;
    }

    @ProvidePresenter
    PushSettingsItemPresenter providePushSettingsItemPresenter() {
        // Fills clientType from the arguments. Without it the presenter would be constructed with
        // null.
        Dart.inject(this, getArguments());
        return new PushSettingsItemPresenter(clientType);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // clientType stays null until the presenter provider injects it, so a visibility hint that
        // arrives earlier is not tracked.
        if (isVisibleToUser && clientType != null) {
            // LEGAL gets its own screen name; every other client type shares the default one.
            if (clientType.equals(ClientType.LEGAL))
                AnalyticHelper.trackScreen("Экран настройки оповещений ЮЛ");
            else
                AnalyticHelper.trackScreen("Экран настройки оповещений");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View payload = inflater.inflate(R.layout.fragment_push_settings_item, container, false);
        // Binding here makes recyclerView available by the time onViewCreated runs.
        ButterKnife.bind(this, payload);
        return payload;
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);

        plugin.attach(this.plugin = new ToastErrorPlugin(this));
        // The progress plugin receives the ids of the total progress bar and of the list.
        plugin.attach(progressViewPlugin = new ProgressViewPlugin(R.id.fragment_push_settings_item_totalProgressBar, R.id.fragment_push_settings_item_recyclerView));
        plugin.attach(messagePlugin = new MessagePlugin(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new NotificationSettingsAdapter(getContext());
        // These method references evaluate pushSettingsItemPresenter immediately, so the presenter
        // must already be injected or a NullPointerException is thrown here.
        adapter.setOnTimeClickListener(pushSettingsItemPresenter::userClickShowOnTime);
        adapter.setOnAllowChangedListener(pushSettingsItemPresenter::updateSubscribe);

        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showSubscribes(List<Subscribe> subscribes, Date beginDate, Date endDate) {
        adapter.setCollection(subscribes, beginDate, endDate);
    }

    @Override
    public void showOnTimeDialog(Date time) {
        // The Date is read as an offset from the epoch, not a calendar time. For example,
        // 30,600,000 ms gives 8 hours, and the remaining 1,800,000 ms gives 30 minutes.
        long hours = TimeUnit.MILLISECONDS.toHours(time.getTime());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(time.getTime() - TimeUnit.HOURS.toMillis(hours));

        // The picked time is converted back the same way: 8 and 30 become 28,800,000 + 1,800,000 =
        // 30,600,000 ms. Seconds are ignored, and true selects the 24-hour picker.
        timePickerDialog = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) ->
                        pushSettingsItemPresenter.userChangeTime(new Date(TimeUnit.HOURS.toMillis(hourOfDay) + TimeUnit.MINUTES.toMillis(minute)))
                , (int) hours,
                (int) minutes,
                true);
        // Shown through the activity's platform FragmentManager with the tag "END". getActivity()
        // is null if the fragment is detached.
        timePickerDialog.show(getActivity().getFragmentManager(), "END");
    }

    @Override
    public void hideOnTimeDialog() {
        // Does nothing when no dialog is open. Clearing the field makes a repeated hide a no-op.
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
            timePickerDialog = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // In demo mode Save only shows a warning toast and never reaches the presenter.
                // The event is still consumed by returning true.
                if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo())
                    Toast.makeText(getContext(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                else
                    pushSettingsItemPresenter.userClickSave();
                return true;
        }
        // Items other than Save fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void changeSubscribeStatus(Subscribe subscribe, boolean allow) {
        adapter.updateItem(subscribe, allow);
    }

    @Override
    public void changeEndDate(Date date) {
        // Adapter date slot 1 holds the end time.
        adapter.changeDate(1, date);
    }

    @Override
    public void changeBeginDate(Date date) {
        // Adapter date slot 0 holds the begin time.
        adapter.changeDate(0, date);
    }

    @Override
    public void showError(Throwable error) {
        // Passes only the localized message text to the toast error plugin.
        plugin.showError(error.getLocalizedMessage());
    }

    @Override
    public void showTotalProgress() {
        progressViewPlugin.showProgress();
    }

    @Override
    public void hideTotalProgress() {
        progressViewPlugin.hideProgress();
    }

    @Override
    public void showSuccessMessage() {
        messagePlugin.showMessage(getString(R.string.settings_push_success));
    }
}
