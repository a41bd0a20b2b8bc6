/*
 * Shows the messages section: a toolbar, tabs bound to a ViewPager of feedback and public-control
 * pages, and a floating button that opens the add screen for the visible tab. On start the
 * presenter may call back into showMessage, which builds a notification dialog. That dialog's
 * buttons can disable the floating button, log out, or copy text. When an add screen returns, the
 * request code picks which list the presenter refreshes. Two region flags in the shared
 * preferences decide the pages: if isKrasnoyarsk or isAbakan is true, only the feedback page
 * exists.
 */
package ru.caltero.general.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationButtonResponse;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.ButtonAction;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.presenter.MessageUpdatePresenter;
import ru.caltero.general.presentation.view.MessageUpdateView;
import ru.caltero.general.ui.activity.AddFeedbackActivity;
import ru.caltero.general.ui.activity.AddIncidentActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.view.Toolbar;

public class MessagesSectionFragment extends BaseFragment implements AnalyticScreen, MessageUpdateView {
    /**
     * The request codes let onActivityResult tell which add screen returned.
     */
    private static final int REQUEST_CODE_FEEDBACK = 0;
    private static final int REQUEST_CODE_PUBLIC_CONTROL = 1;

    @BindView(R.id.fragment_messages_section_toolbar)
    Toolbar toolbar;
    @BindView(R.id.fragment_messages_section_tabs)
    TabLayout tabs;
    @BindView(R.id.fragment_messages_section_view_pager)
    ViewPager viewPager;
    @BindView(R.id.fragment_messages_section_startDialogFab)
    FloatingActionButton startDialogButton;

    /**
     * Moxy fills this through the presenter binder before onStart uses it.
     */
    @InjectPresenter
    MessageUpdatePresenter messageUpdatePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages_section, container, false);
        // The views must be bound here because onViewCreated reads every bound field.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        getActivity().setTitle(R.string.messages_section_title);
        // This runs before the click listener is set, so the button is already disabled if the
        // preferences mark buttons inactive.
        deactivateButtonsIfNeed();
        // The child fragment manager makes the page fragments belong to this fragment rather than
        // to the activity.
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), getContext()));
        tabs.setupWithViewPager(viewPager);
        // setupWithViewPager builds the tabs from the adapter's page titles, and setupTabIcons
        // then sets each tab's text from the Tab enum.
        setupTabIcons();
        startDialogButton.setOnClickListener((clickedView) -> startDialog());
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter decides whether a notification exists and reports it through showMessage.
        messageUpdatePresenter.showMessageIfNeed();
    }

    @Override
    public void showMessage(AbonentNotificationResponseData data) {
        // When Reshow is false, the dialog shows once: the first call records INCIDENTS in the
        // preferences list and later calls return early. When Reshow is true, the dialog always
        // shows and nothing is recorded.
        if (!data.Reshow) {
            if (SibecoApp.getAppComponent().getSibecoPrefs().shownNotificationScreesnList.contains(ScreenName.INCIDENTS)) {
                return;
            } else {
                SibecoApp.getAppComponent().getSibecoPrefs().shownNotificationScreesnList.add(ScreenName.INCIDENTS);
            }
        }
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        alertDialog
                .setTitle(data.Title)
                .setMessage(data.Description);
        // A dialog has one positive and one neutral slot, so a later positive-type button replaces
        // an earlier one. For example, buttons NOTHING "OK" then LOGOUT "Exit" give a neutral OK
        // and a positive Exit.
        for (AbonentNotificationButtonResponse buttonResponseData: data.Buttons) {
            ButtonAction buttonAction = buttonResponseData.getAction();
            String buttonTitle = buttonResponseData.getTitle();
            switch (buttonAction) {
                case NOTHING:
                    alertDialog.setNeutralButton(buttonTitle, null);
                    break;
                case DEACTIVATE_BUTTONS:
                    alertDialog.setPositiveButton(buttonTitle, (dialog, which) -> {
                        SibecoApp.getAppComponent().getSibecoPrefs().deactivateButtons();
                        // The flag is saved first, so the re-check that follows disables the
                        // floating button at once.
                        deactivateButtonsIfNeed();
                    });
                    break;
                case LOGOUT:
                    alertDialog.setPositiveButton(buttonTitle, (dialog, which) -> {
                        SibecoApp.getAppComponent().getSibecoPrefs().clear();
                        // The app component is rebuilt after the preferences are cleared, so later
                        // lookups start from the cleared state before sign-in opens.
                        SibecoApp.recreateAppComponent();
                        Intent intent = SignInActivity.getIntent(getContext());
                        getContext().startActivity(intent);
                    });
                    break;
                case COPY_TEXT:
                    alertDialog.setPositiveButton(buttonTitle, (dialog, which) -> {
                        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The button's own title is the text placed on the clipboard.
                        ClipData clip = ClipData.newPlainText("caltero_email", buttonTitle);
                        clipboard.setPrimaryClip(clip);
                    });
                default:
                    break;
            }
        }
        alertDialog.create().show();
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);
        plugin.attach(new AnalyticsPlugin(this));
    }

    private void setupTabIcons() {
        // This condition must match ViewPagerAdapter.getCount. If it does not, getTabAt is asked
        // for a tab that does not exist. With one page, only index 0 (FEEDBACK) gets its text.
        if (!SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk() && !SibecoApp.getAppComponent().getSibecoPrefs().isAbakan()) {
            for (Tab tab : Tab.values())
                setupTab(getString(tab.name), tabs.getTabAt(tab.ordinal()));
        } else
            setupTab(getString(Tab.FEEDBACK.name),tabs.getTabAt(Tab.FEEDBACK.ordinal()));
    }

    private void setupTab(String tabName, TabLayout.Tab tab) {
        tab.setText(tabName);
    }

    private Tab getCurrentTab() {
        int tabIndex = viewPager.getCurrentItem();
        // The pager index equals the Tab ordinal because the adapter maps each index to
        // Tab.values() in order.
        return Tab.values()[tabIndex];
    }

    private void startDialog() {
        switch (getCurrentTab()) {
            case FEEDBACK:
                Intent intent = new Intent(getContext(), AddFeedbackActivity.class);
                startActivityForResult(intent, REQUEST_CODE_FEEDBACK);
                break;
            case PUBLIC_CONTROL:
                intent = new Intent(getContext(), AddIncidentActivity.class);
                startActivityForResult(intent, REQUEST_CODE_PUBLIC_CONTROL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so the matching list refreshes even when the add screen was
        // cancelled.
        switch (requestCode) {
            case REQUEST_CODE_FEEDBACK:
                messageUpdatePresenter.updateFeedback();
                break;
            case REQUEST_CODE_PUBLIC_CONTROL:
                messageUpdatePresenter.updatePublicControl();
                break;
        }
    }

    private void deactivateButtonsIfNeed() {
        // This only disables the button; nothing here enables it again.
        if (!SibecoApp.getAppComponent().getSibecoPrefs().isButtonsActive()) startDialogButton.setEnabled(false);
    }

    @Override
    public String getScreenName() {
        // Fixed label that the analytics plugin reports for this screen.
        return "Открытие экрана \"Обращения\"";
    }

    /**
     * Supplies one page per Tab constant, or only the first page in the two regions.
     */
    static class ViewPagerAdapter extends FragmentPagerAdapter {
        private Context mContext;
        public ViewPagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
            mContext = context;
        }

        @Override
        public Fragment getItem(int index) {
            try {
                // Reflection needs a public no-argument constructor on the page class. On any
                // failure the trace is printed and null is returned.
                return Tab.values()[index].fragment.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public int getCount() {
            // One page leaves only index 0, FEEDBACK, reachable.
            if (!SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk() && !SibecoApp.getAppComponent().getSibecoPrefs().isAbakan())
                return Tab.values().length;
            else return 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mContext.getString(Tab.values()[position].name);
        }
    }

    /**
     * Declaration order fixes each tab's page index and tab position. name holds a string resource
     * id and fragment holds the page class.
     */
    private enum Tab {
        FEEDBACK(R.string.messages_feedback_tab, FeedbackSubjectsFragment.class),
        PUBLIC_CONTROL(R.string.messages_public_control, PublicControlIncidentsFragment.class);
        int name;
        Class<? extends Fragment> fragment;
        Tab(@StringRes int name, Class<? extends Fragment> fragment) {
            this.name = name;
            this.fragment = fragment;
        }
    }
}
