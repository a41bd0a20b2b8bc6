/*
 * A screen for switching the app between real and mock network APIs and shaping the mock results.
 * Subclasses provide a list of mockable requests; each becomes a labelled radio group whose
 * selection passes a canned response to a subclass callback. The mock switch, a delay slider and
 * an internal-exception switch go to ApiProvider or to the subclass's setDelay and
 * setThrowInternalException. The radio groups are enabled only while mock mode is on and the
 * exception switch is off. On a fresh start, the listeners are fired on purpose so the mock state
 * matches the controls.
 */
package ru.caltero.general.ui.fragment.mock;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import moxy.MvpFacade;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.network.ApiProvider;
import ru.caltero.general.presentation.model.network.data.Response;

public abstract class ApiManagerFragment extends Fragment {
    /**
     * Filled by the app component's inject call in the constructor, so it is set before any view
     * callback runs.
     */
    @Inject
    protected ApiProvider mApiProvider;

    @BindView(R.id.fragment_api_manager_toggle_mock)
    Switch mMockApiSwitch;
    @BindView(R.id.fragment_api_manager_text_view_mock_api_delay)
    TextView mMockApiDelayTextView;
    @BindView(R.id.fragment_api_manager_seek_bar_mock_api_delay)
    SeekBar mMockApiDelaySeekBar;
    @BindView(R.id.fragment_api_manager_toggle_internal_exception)
    Switch mInternalExceptionSwitch;
    @BindView(R.id.fragment_api_manager_linear_layout)
    LinearLayout mContainer;

    /**
     * Keeps every request's radio group so the switch listeners can enable or disable all of them
     * together.
     */
    List<RadioGroup> mRadioGroups;

    public ApiManagerFragment() {
        SibecoApp.getAppComponent().inject(this);
        mRadioGroups = new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_api_manager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        MvpFacade.init();

        for (MockableRequest request : getMockableRequests()) {
            View inflatedLayout = getLayoutInflater(savedInstanceState)
                    .inflate(R.layout.item_api_response, mContainer, false);

            ((TextView) inflatedLayout.findViewById(R.id.item_api_response_text_view_name)).setText(request.mName);
            RadioGroup radioGroup = inflatedLayout.findViewById(R.id.item_api_response_radio_group);
            int i = 0;
            for (MockResponse response : request.mMockResponses) {
                RadioButton radioButton = new RadioButton(getActivity());
                // Converts 8 dp to pixels; with a density of 2.0 this gives 16 px on each side.
                int padding = (int) (8 * getResources().getDisplayMetrics().density);
                // Ids are the position in mMockResponses (0, 1, 2 …), which lets the change
                // listener use checkedId directly as a list index.
                radioButton.setId(i++);
                radioButton.setText(response.mName);
                radioButton.setPadding(padding, padding, padding, padding);
                radioGroup.addView(radioButton, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
                MockResponse mockResponse = request.mMockResponses.get(checkedId);
                // The response's status name is replaced with the button label before it is handed
                // over, so the label is what the app receives.
                if (mockResponse.mResponse instanceof Response) {
                    ((Response) mockResponse.mResponse).setStatusName(mockResponse.mName);
                }
                request.mOnResponseSelect.onSelect(mockResponse.mResponse);
            });
            mRadioGroups.add(radioGroup);

            mContainer.addView(inflatedLayout);
        }
        // While a finger is down, the parent is told not to intercept touches, so a scrolling
        // container cannot take over a slider drag. The event is then passed to the slider by
        // hand, and true is returned to consume it.
        mMockApiDelaySeekBar.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_UP:
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            v.onTouchEvent(event);
            return true;
        });

        mMockApiSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setIsMock(isChecked);
            mMockApiDelayTextView.setEnabled(isChecked);
            mMockApiDelaySeekBar.setEnabled(isChecked);
            mInternalExceptionSwitch.setEnabled(isChecked);
            for (RadioGroup radioGroup : mRadioGroups) {
                // Disabling a RadioGroup does not disable its buttons, so each child is set to
                // match the group's state below.
                radioGroup.setEnabled(isChecked && !mInternalExceptionSwitch.isChecked());
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    radioGroup.getChildAt(i).setEnabled(radioGroup.isEnabled());
                }
            }
        });

        // Six steps of 0.5 s give delays from 0 to 3 seconds; progress 3, for example, gives 1.5
        // s.
        mMockApiDelaySeekBar.setMax(6);
        mMockApiDelaySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float seconds = progress * 0.5f;
                mMockApiDelayTextView.setText(String.valueOf(seconds));
                setDelay(seconds);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mInternalExceptionSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            setThrowInternalException(isChecked);
            for (RadioGroup radioGroup : mRadioGroups) {
                radioGroup.setEnabled(!isChecked && mMockApiSwitch.isChecked());

                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    radioGroup.getChildAt(i).setEnabled(radioGroup.isEnabled());
                }
            }
        });

        // Only on a first creation; after restore, the switches keep their saved states and the
        // listeners are not replayed.
        if (savedInstanceState == null) {
            // The check listener fires only when the state changes, so switching on and then off
            // makes sure the "off" branch runs even if the switch already starts off.
            if (!isMock()) {
                mMockApiSwitch.setChecked(true);
                mMockApiSwitch.setChecked(false);
            } else {
                mMockApiSwitch.setChecked(true);
            }
            // Toggling twice leaves the switch as it was but runs its listener twice, the last
            // time with the current value, which applies that value to the mock API and the radio
            // groups.
            mInternalExceptionSwitch.setChecked(!mInternalExceptionSwitch.isChecked());
            mInternalExceptionSwitch.setChecked(!mInternalExceptionSwitch.isChecked());

            for (RadioGroup radioGroup : mRadioGroups) {
                // Clicks the first button of each group, so the first response of every request is
                // selected and passed on at once.
                for (int i = 0; i < radioGroup.getChildCount(); i++) {
                    if (radioGroup.getChildAt(i) instanceof RadioButton) {
                        radioGroup.getChildAt(i).performClick();
                        break;
                    }
                }
            }

            // Starts with a 0.5 s delay; changing progress triggers onProgressChanged, which
            // applies it through setDelay.
            mMockApiDelaySeekBar.setProgress(1);
        }
    }

    protected void setIsMock(boolean isMock) {
        mApiProvider.setIsMock(isMock);
    }

    protected boolean isMock() {
        return mApiProvider.isMock();
    }

    protected abstract List<MockableRequest> getMockableRequests();

    protected abstract void setDelay(float seconds);

    protected abstract void setThrowInternalException(boolean shouldThrow);

    /**
     * One network call that can be mocked: a label, the callback that installs a chosen response,
     * and the choices in display order.
     */
    public static class MockableRequest {
        String mName;
        private OnResponseSelect mOnResponseSelect;
        List<MockResponse> mMockResponses;

        public MockableRequest(String name, OnResponseSelect onResponseSelect) {
            mName = name;
            mOnResponseSelect = onResponseSelect;
            mMockResponses = new ArrayList<>();
        }

        /**
         * Returns this so several addResponse calls can be chained.
         */
        public MockableRequest addResponse(MockResponse mockResponse) {
            mMockResponses.add(mockResponse);
            return this;
        }
    }


    public interface OnResponseSelect {
        void onSelect(Object response);
    }


    /**
     * One selectable outcome: the radio button label and the object passed to the request's
     * callback.
     */
    public static class MockResponse {
        String mName;
        private Object mResponse;

        public MockResponse(String name, Object response) {
            mName = name;
            mResponse = response;
        }
    }
}
