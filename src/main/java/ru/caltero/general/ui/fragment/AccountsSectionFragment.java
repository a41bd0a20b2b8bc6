/*
 * Shows the user's accounts with a header for choosing a bank, selecting accounts and paying them.
 * The fragment is the view for three presenters and the delegate for the card-choice and
 * recurrent-payment plugins. Presenters change the screen through the view callbacks, such as load
 * start and finish, showAccounts, setCheckedAccounts and entering or leaving selection. User
 * actions go back to the presenters: pay, cancel, drag-reorder, pull-to-refresh and add account.
 * The chosen bank is held only in the radio group and is read through getChosenBankName into every
 * payment and card call. onViewCreated and many callbacks use chooseCardPlugin and
 * recurrentPaymentPlugin, so initPlugins must have assigned them first.
 */
package ru.caltero.general.ui.fragment;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.ChangeBounds;
import androidx.transition.Fade;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;
import java.util.Set;

import moxy.presenter.InjectPresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.Account;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationButtonResponse;
import ru.caltero.general.presentation.model.network.data.AbonentNotificationResponseData;
import ru.caltero.general.presentation.model.network.data.ButtonAction;
import ru.caltero.general.presentation.model.network.data.ScreenName;
import ru.caltero.general.presentation.presenter.AccountsPresenter;
import ru.caltero.general.presentation.presenter.AddNewAccountPresenter;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;
import ru.caltero.general.presentation.view.AccountsView;
import ru.caltero.general.presentation.view.AddNewAccountView;
import ru.caltero.general.presentation.view.ChooseCardView;
import ru.caltero.general.ui.activity.AccountActivity;
import ru.caltero.general.ui.activity.AddAccountActivity;
import ru.caltero.general.ui.activity.AddNewCardActivity;
import ru.caltero.general.ui.activity.LegalAccountLoginActivity;
import ru.caltero.general.ui.activity.PaymentActivity;
import ru.caltero.general.ui.activity.ProfileChangeActivity;
import ru.caltero.general.ui.activity.SignInActivity;
import ru.caltero.general.ui.adapter.AccountsAdapter;
import ru.caltero.general.ui.plugins.AnalyticsPlugin;
import ru.caltero.general.ui.plugins.ChooseCardPlugin;
import ru.caltero.general.ui.plugins.RecurrentPaymentPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.plugins.delegate.AnalyticScreen;
import ru.caltero.general.ui.plugins.delegate.ChooseCardDelegate;
import ru.caltero.general.ui.plugins.delegate.RecurrentPaymentDelegate;
import ru.caltero.general.ui.view.DividerItemDecoration;
import ru.caltero.general.ui.view.KrasnoyarskHeatingMsgDialogView;
import ru.caltero.general.ui.view.Toolbar;
import ru.caltero.general.util.Utils;

public class AccountsSectionFragment extends SectionFragment
        implements AccountsView, AnalyticScreen, AddNewAccountView, ChooseCardView, RecurrentPaymentDelegate {
    /**
     * onActivityResult uses these codes to tell the add-card screen's result from the payment
     * screen's.
     */
    private final static int REQUEST_CODE_ADD_NEW_CARD = 0;
    private final static int REQUEST_CODE_PAYMENT = 1;
    /**
     * Used when selection mode starts. Item detail blocks animate their bounds over 200 ms, and
     * the check boxes fade in over the last 100 ms of that time.
     */
    public final static TransitionSet START_ACCOUNT_SELECTION_TRANSITION_SET =
            new TransitionSet()
                    .addTransition(new ChangeBounds()
                            .setDuration(200l)
                            .addTarget(R.id.item_account_linear_layout_details))
                    .addTransition(new Fade(Fade.IN)
                            .setDuration(100l)
                            .setStartDelay(100l)
                            .addTarget(R.id.item_account_check_box));
    /**
     * The mirror of the start set. Check boxes fade out during the first 100 ms while the detail
     * blocks resize over 200 ms.
     */
    public final static TransitionSet FINISH_ACCOUNT_SELECTION_TRANSITION_SET =
            new TransitionSet()
                    .addTransition(new ChangeBounds()
                            .setDuration(200l)
                            .addTarget(R.id.item_account_linear_layout_details))
                    .addTransition(new Fade(Fade.OUT)
                            .setDuration(100l)
                            .setStartDelay(0l)
                            .addTarget(R.id.item_account_check_box));
    @BindView(R.id.fragment_accounts_section_coordinator)
    CoordinatorLayout mCoordinatorLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.fragment_accounts_section_frame_layout_no_accounts)
    FrameLayout mNoAccountsFrameLayout;
    @BindView(R.id.fragment_accounts_section_toolbar_shadow)
    View mToolbarShadow;
    @BindView(R.id.fragment_accounts_section_frame_layout_progress)
    FrameLayout mProgressFrameLayout;
    @BindView(R.id.fragment_accounts_section_recycler_view_accounts)
    RecyclerView mAccountsRecyclerView;
    @BindView(R.id.fragment_accounts_section_button_add_account)
    FloatingActionButton mAddAccountButton;
    @BindView(R.id.fragment_accounts_section_scroll_view)
    NestedScrollView mScrollView;
    @BindView(R.id.fragment_accounts_section_swipe_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.item_accounts_header_text_view_total_amount)
    TextView mTotalTextView;
    @BindView(R.id.item_accounts_header_button_cancel)
    Button cancelButton;
    @BindView(R.id.item_accounts_header_button_pay)
    Button payButton;
    /**
     * This layout is visible only between startAccountsSelection and finishAccountsSelection.
     * setCheckedAccounts reads its visibility to tell whether selection mode is on.
     */
    @BindView(R.id.item_accounts_header_paymentMethodRelativeLayout)
    RelativeLayout paymentMethodRelativeLayout;
    @BindView(R.id.item_accounts_header_startPayButton)
    Button startPayButton;

    @BindView(R.id.item_accounts_header_progress_bar_pay)
    ProgressBar mPayProgressBar;
    @BindView(R.id.min_pay_sum_text_view)
    TextView mMinPaySumTextView;
    @BindView(R.id.min_pay_sum_acc_selections_text_view)
    TextView mMinPaySumAccSelectionTextView;

    /**
     * This layout is shown only when prefs allow SBER. Otherwise onViewCreated hides it and fixes
     * the choice to GPB.
     */
    @BindView(R.id.item_accounts_header_chose_bank_linear_layout)
    LinearLayout mChooseBankLayout;
    @BindView(R.id.item_accounts_bank_radio_group)
    RadioGroup mChooseBankRadioGroup;
    @BindView(R.id.item_accounts_radioButton_GPB)
    RadioButton mGPBRadioButton;
    @BindView(R.id.item_accounts_radioButton_sber)
    RadioButton mSBERRadioButton;

    /**
     * These fields are assigned through the presenter binder entries. initPlugins and
     * onViewCreated call them directly, so injection must be complete by then.
     */
    @InjectPresenter
    AccountsPresenter mAccountsPresenter;
    @InjectPresenter
    AddNewAccountPresenter addNewAccountPresenter;
    @InjectPresenter
    ChooseCardPresenter chooseCardPresenter;

    private AccountsAdapter mAccountsAdapter;
    /**
     * Scroll offsets in pixels, set in onViewCreated. Between them the toolbar shadow alpha rises
     * from 0 to 1.
     */
    private float mStartToolbarShadowOffset;
    private float mFinishToolbarShadowOffset;
    private KrasnoyarskHeatingMsgDialogView mKrasnoyarskHeatingMsgDialogView;
    /**
     * Open dialogs are kept so the hide methods and onDestroy can dismiss them. Each reference is
     * nulled after dismissal, so a repeated hide does nothing.
     */
    private AlertDialog mKrasnoyarskHeatingMsgDialog;
    private AlertDialog acceptPaymentDialog;
    private AlertDialog chooseAccountDialog;
    /**
     * Assigned in initPlugins. The forwarding callbacks below dereference these fields without a
     * null check.
     */
    private RecurrentPaymentPlugin recurrentPaymentPlugin;
    private ChooseCardPlugin chooseCardPlugin;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_accounts_section, container, false);

        return view;
    }

    @Override
    protected void initPlugins(CompositionPlugin pluginComposition) {
        // Calls super first so the base class's plugins are attached before the ones added here.
        super.initPlugins(pluginComposition);
        pluginComposition.attach(new AnalyticsPlugin(this));
        // Sets the client type before the first loadData call, so that call runs with PHYSICAL
        // already in place.
        chooseCardPresenter.setClientType(ClientType.PHYSICAL);
        chooseCardPresenter.loadData(true, true);
        // The plugin is also kept in a field because onViewCreated and the card callbacks call it
        // directly. It writes the chosen card into the header's pay-method and label views.
        pluginComposition.attach(chooseCardPlugin = new ChooseCardPlugin(ChooseCardDelegate.builder()
                .chooseCardPresenter(chooseCardPresenter)
                .contextProvider(this)
                .payMethodId(R.id.item_accounts_header_text_view_pay_method)
                .payMethodLabelId(R.id.item_accounts_header_text_view_pay_method_label)
                .build()));
        pluginComposition.attach(recurrentPaymentPlugin = new RecurrentPaymentPlugin(this));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds the @BindView fields and @OnClick handlers. Every view access below depends on
        // this call coming first.
        ButterKnife.bind(this, view);

        ((AppCompatActivity) getActivity()).setSupportActionBar(mToolbar);
        getActivity().setTitle(R.string.accounts_section_title);
        deactivateButtonsIfNeed();

        // Converts dp to pixels. At a density of 2.0 the offsets come to 4 px and 24 px.
        mStartToolbarShadowOffset = 2 * getResources().getDisplayMetrics().density; // 2dp
        mFinishToolbarShadowOffset = 12 * getResources().getDisplayMetrics().density; // 12dp

        // The adapter gets the MVP delegate and the accounts presenter, so its items can reach
        // that presenter on their own.
        mAccountsAdapter = new AccountsAdapter(getMvpDelegate(), mAccountsPresenter);
        LinearLayoutManager linearLayout = new LinearLayoutManager(getActivity());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mAccountsRecyclerView.getContext(),
                linearLayout.getOrientation());
        mAccountsRecyclerView.addItemDecoration(dividerItemDecoration);
        mAccountsRecyclerView.setLayoutManager(linearLayout);
        // With nested scrolling off, the surrounding NestedScrollView scrolls the list together
        // with the header.
        mAccountsRecyclerView.setNestedScrollingEnabled(false);
        mAccountsRecyclerView.setAdapter(mAccountsAdapter);
        // With no item animator, adapter changes such as moveItem redraw without RecyclerView's
        // default animations. The selection animation comes from the transition sets instead.
        mAccountsRecyclerView.setItemAnimator(null);

        // After a fresh creation, the first scroll event resets the view to the top, and only then
        // does shadow tracking begin. After a restore, the shadow listener is installed at once.
        if (savedInstanceState == null) {
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int i, int i1,
                                           int i2, int i3) {
                    // Scrolls back to the top, then replaces this listener with the shadow one, so
                    // this body runs for one event only.
                    mScrollView.scrollTo(0, 0);
                    mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                        @Override
                        public void onScrollChange(NestedScrollView nestedScrollView, int i, int i1,
                                                   int i2, int i3) {
                            calculateToolbarShadow();
                        }
                    });

                }

            });
        } else {
            mScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView scrollView, int i, int i1,
                                           int i2, int i3) {
                    calculateToolbarShadow();
                }
            });

        }

        mAddAccountButton.setOnClickListener(v -> addNewAccountPresenter.userClickOnAddButton());

        // A vertical drag-only callback that lets the user reorder accounts by hand.
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {
            Drawable mBackground;

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // A swipe flag of 0 enables no swipe directions, so onSwiped is never triggered.
                return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    // Saves the row's background so clearView can put it back, then paints a fixed
                    // color while the row is dragged.
                    mBackground = viewHolder.itemView.getBackground();
                    viewHolder.itemView.setBackgroundColor(0xF0FFFFFF);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                // Restores the background saved at the most recent drag start.
                viewHolder.itemView.setBackgroundDrawable(mBackground);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Only the presenter is told about the move here. The adapter's items move only
                // when moveAccount is called.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                mAccountsPresenter.reorderAccounts(fromPosition, toPosition);

                // Returning true tells ItemTouchHelper the move happened, so the drag continues
                // from the target position.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {


            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mAccountsRecyclerView);
        // A pull refresh reloads the accounts with true and also reloads the rassrochka info.
        mSwipeRefresh.setOnRefreshListener(() -> {
            mAccountsPresenter.loadAccounts(true);
            mAccountsPresenter.loadRassrochkaInfo();
        });
        // When prefs do not allow SBER, the bank is fixed to GPB and the pay button works at once.
        // Otherwise the pay button only shows a toast until a bank is checked.
        if (!SibecoApp.getAppComponent().getSibecoPrefs().isSberAllowed()) {
            mChooseBankLayout.setVisibility(View.GONE);
            chooseCardPlugin.setIsActive(true);
            // No default card is passed yet; the card presenter's loaded data later replaces it
            // through showDefaultCard.
            chooseCardPlugin.showDefaultCard(null, "GPB");
            // Checking the hidden GPB button makes getChosenBankName return "GPB" for every later
            // payment and card call.
            mGPBRadioButton.setChecked(true);
            // If any selected account has region TSBP, ignoring case, the handler shows a fixed
            // notice dialog and does not pay. Otherwise it asks the presenter to pay through the
            // chosen bank.
            startPayButton.setOnClickListener(v -> {
                boolean tsbpFound = false;
                for (Account acc : mAccountsPresenter.getSelectedAccounts()) {
                    if ("TSBP".equalsIgnoreCase(acc.getRegion())) {
                        tsbpFound = true;
                        break;
                    }
                }
                if (tsbpFound) {
                    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
                    String message = "С 26.06.2019г. по техническим причинам остановлена возможность проведения оплаты для с. Криводановка. Приносим свои извинения за доставленные неудобства.";
                    dialog.setMessage(message);
                    dialog.setPositiveButton(R.string.accept_payment_ok, (dialog1, which) -> dialog1.dismiss());
                    dialog.show();
                } else {
                    mAccountsPresenter.onPayClick(getChosenBankName());
                }
            });
        } else {
            chooseCardPlugin.setIsActive(false);
            // This placeholder handler stays until the first bank check.
            startPayButton.setOnClickListener(v -> Toast.makeText(getActivity(), "Необходимо выбрать Банк-провайдер платежа", Toast.LENGTH_SHORT).show());
            // Every check change reactivates the card plugin for the new bank and replaces the pay
            // handler. The new handler has the same TSBP check as the other branch, so the toast
            // handler is gone after the first choice.
            mChooseBankRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
                chooseCardPlugin.setIsActive(true);
                chooseCardPlugin.showDefaultCard(null, getChosenBankName());
                startPayButton.setOnClickListener(v -> {
                    boolean tsbpFound = false;
                    for (Account acc : mAccountsPresenter.getSelectedAccounts()) {
                        if ("TSBP".equalsIgnoreCase(acc.getRegion())) {
                            tsbpFound = true;
                            break;
                        }
                    }
                    if (tsbpFound) {
                        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
                        String message = "С 26.06.2019г. по техническим причинам остановлена возможность проведения оплаты для с. Криводановка. Приносим свои извинения за доставленные неудобства.";
                        dialog.setMessage(message);
                        dialog.setPositiveButton(R.string.accept_payment_ok, (dialog1, which) -> dialog1.dismiss());
                        dialog.show();
                    } else {
                        mAccountsPresenter.onPayClick(getChosenBankName());
                    }
                });
            });
        }
    }


    @Override
    public void hideKrasnoyarskHeatingMsgDialog() {
        // The null check makes repeated calls harmless, including the one made from onDestroy.
        if (mKrasnoyarskHeatingMsgDialog != null) {
            mKrasnoyarskHeatingMsgDialog.dismiss();
            mKrasnoyarskHeatingMsgDialog = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();


        // The presenter decides whether a notification exists and may respond with showMessage.
        mAccountsPresenter.showMessageIfNeed();

        // The adapter may already hold accounts from an earlier showAccounts, so its contents
        // decide whether the empty panel or the list is shown.
        if (mAccountsAdapter.getAccounts().isEmpty()) {
            mNoAccountsFrameLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            mNoAccountsFrameLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);

            // The shadow is recomputed because the scroll offset may have changed while the
            // fragment was stopped.
            calculateToolbarShadow();
        }
    }

    @Override
    public void showMessage(AbonentNotificationResponseData data) {
        // With Reshow false, the message appears once per screen. F_NUM_LIST is added to the prefs
        // list before showing, so any later call returns early.
        if (!data.Reshow) {
            if (SibecoApp.getAppComponent().getSibecoPrefs().shownNotificationScreesnList.contains(ScreenName.F_NUM_LIST)) {
                return;
            }
            SibecoApp.getAppComponent().getSibecoPrefs().shownNotificationScreesnList.add(ScreenName.F_NUM_LIST);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        builder.setTitle(data.Title).setMessage(data.Description);
        // AlertDialog.Builder keeps only one positive and one neutral button. When several buttons
        // map to a positive action, the last one in the list wins.
        for (AbonentNotificationButtonResponse button : data.Buttons) {
            ButtonAction action = button.getAction();
            final String buttonName = button.getTitle();
            switch (action) {
                case NOTHING:
                    builder.setNeutralButton(buttonName, null);
                    break;
                case LOGOUT:
                    builder.setPositiveButton(buttonName, (dialog, which) -> {
                        // Prefs are cleared before the app component is rebuilt, and only then
                        // does the sign-in screen start.
                        SibecoApp.getAppComponent().getSibecoPrefs().clear();
                        SibecoApp.recreateAppComponent();
                        Intent intent = SignInActivity.getIntent(getContext());
                        getContext().startActivity(intent);
                    });
                    break;
                case DEACTIVATE_BUTTONS:
                    builder.setPositiveButton(buttonName, (dialog, which) -> {
                        // Stores the deactivation in prefs, then applies it to the add button at
                        // once through the same check used on view creation.
                        SibecoApp.getAppComponent().getSibecoPrefs().deactivateButtons();
                        deactivateButtonsIfNeed();
                    });
                    break;
                case COPY_TEXT:
                    builder.setPositiveButton(buttonName, (dialog, which) -> {
                        ClipboardManager clipboard = (ClipboardManager) requireActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // Copies the button's own title text to the clipboard under the label
                        // caltero_email.
                        ClipData clipData = ClipData.newPlainText("caltero_email", buttonName);
                        clipboard.setPrimaryClip(clipData);
                    });
                    break;
            }
        }
        builder.create().show();
    }

    private void deactivateButtonsIfNeed() {
        // Returns early when prefs say the buttons are active. Otherwise only the add-account
        // button is disabled.
        if (SibecoApp.getAppComponent().getSibecoPrefs().isButtonsActive()) {
            return;
        }
        mAddAccountButton.setEnabled(false);
    }

    @Override
    public void requestCancelRecurrentPayment() {
    }

    @OnClick(R.id.item_accounts_header_button_pay)
    public void userClickOnPayButton() {
        // The header pay button goes through the email check first. The presenter may answer with
        // showEmailRequestMessage before payment goes on.
        mAccountsPresenter.checkEmail(getChosenBankName());
    }

    @OnClick(R.id.item_accounts_header_button_cancel)
    public void userClickCancelButton() {
        mAccountsPresenter.onBackPressed();
    }

    @Override
    public boolean handleOnBackPressed() {

        // Always reports the press as handled. Any outcome is left to the presenter, which can
        // call pressBack to finish the activity.
        mAccountsPresenter.onBackPressed();

        return true;

    }

    /**
     * With thresholds of 4 px and 24 px, an offset of 14 gives an alpha of (14 − 4) / (24 − 4) =
     * 0.5.
     */
    private void calculateToolbarShadow() {
        float scrollOffset = mScrollView.computeVerticalScrollOffset();

        // Offsets at or below the start give 0, and offsets at or above the finish give 1. This
        // also keeps the division below from using a zero span.
        if (scrollOffset <= mStartToolbarShadowOffset || scrollOffset >= mFinishToolbarShadowOffset) {
            mToolbarShadow.setAlpha(scrollOffset <= mStartToolbarShadowOffset ? 0 : 1);
        } else {
            mToolbarShadow.setAlpha((scrollOffset - mStartToolbarShadowOffset) /
                    (mFinishToolbarShadowOffset - mStartToolbarShadowOffset));
        }
    }

    @Override
    public void startLoadAccounts() {
        // With an empty adapter, the full-screen progress shows and pull-to-refresh is disabled.
        // With accounts present, the list stays and the refresh spinner runs instead.
        mNoAccountsFrameLayout.setVisibility(View.GONE);
        if (mAccountsAdapter.getAccounts().isEmpty()) {
            mScrollView.setVisibility(View.GONE);
            mSwipeRefresh.setEnabled(false);
            mProgressFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
            mSwipeRefresh.setEnabled(true);
            mSwipeRefresh.setRefreshing(true);
        }
    }

    @Override
    public void finishLoadAccounts() {
        // Clears both indicators, whichever one startLoadAccounts turned on.
        mProgressFrameLayout.setVisibility(View.GONE);
        mSwipeRefresh.setRefreshing(false);
        mSwipeRefresh.setEnabled(true);
    }

    @Override
    public void showAccounts(List<Account> accounts) {
        // The adapter is updated first, so onStart's later empty check sees the same list.
        mAccountsAdapter.setAccounts(accounts);

        if (accounts.isEmpty()) {
            mNoAccountsFrameLayout.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
        } else {
            mNoAccountsFrameLayout.setVisibility(View.GONE);
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void failedLoadAccounts() {
        mSwipeRefresh.setEnabled(true);
        Toast.makeText(getActivity(), getString(R.string.accounts_list_load_failed), Toast.LENGTH_LONG).show();
        mNoAccountsFrameLayout.setVisibility(View.GONE);

        // Fewer than 2 adapter items (0 or 1) hides the scroll view. From 2 items up it stays
        // visible.
        if (mAccountsAdapter.getItemCount() < 2) {
            mScrollView.setVisibility(View.GONE);
        } else {
            mScrollView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setCheckedAccounts(Set<Account> checkedAccounts, double checkedTotal, Set<Account> notCheckedAccounts, double notCheckedTotal) {
        TransitionSet transitionSet = new TransitionSet()
                .addTransition(new ChangeBounds()
                        .setDuration(200l)
                        .addTarget(startPayButton)
                        .addTarget(mTotalTextView));
        // Starting the transition before the changes below lets the pay button and total animate
        // to their new bounds.
        TransitionManager.beginDelayedTransition(mScrollView, transitionSet);

        double amount = checkedTotal + notCheckedTotal;

        // Payment is enabled only when the combined total is −1 or lower. For example, −150.5
        // enables both buttons. −0.5 disables them and shows the minimum-sum hint. 0 disables them
        // with no hint.
        startPayButton.setEnabled(amount <= -1);
        payButton.setEnabled(amount <= -1);
        // Shows the hint beside the header that is currently visible: the selection one in
        // selection mode, the plain one otherwise.
        if (paymentMethodRelativeLayout.getVisibility() == View.VISIBLE) {
            mMinPaySumAccSelectionTextView.setVisibility(amount > -1 && amount < 0 ? View.VISIBLE : View.GONE);
        } else {
            mMinPaySumTextView.setVisibility(amount > -1 && amount < 0 ? View.VISIBLE : View.GONE);
        }
        // The sign is dropped for display, so a total of −150.5 is shown as 150.5.
        mTotalTextView.setText(Utils.format(Math.abs(amount), false));
        mAccountsAdapter.setCheckedAccounts(checkedAccounts, notCheckedAccounts);
    }

    @Override
    public void startAccountsSelection() {
        // Starting the transition before the adapter switches modes lets the detail blocks and
        // check boxes animate.
        TransitionManager.beginDelayedTransition(mAccountsRecyclerView, START_ACCOUNT_SELECTION_TRANSITION_SET);
        mAccountsAdapter.startAccountsSelection(getChosenBankName());
        // When SBER is not allowed, the bank layout is already hidden, so only the allowed case
        // needs hiding here and reshowing on finish.
        if (SibecoApp.getAppComponent().getSibecoPrefs().isSberAllowed()) {
            mChooseBankLayout.setVisibility(View.GONE);
        }
        startPayButton.setVisibility(View.GONE);
        mMinPaySumTextView.setVisibility(View.GONE);
        paymentMethodRelativeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishAccountsSelection() {
        TransitionManager.beginDelayedTransition(mAccountsRecyclerView, FINISH_ACCOUNT_SELECTION_TRANSITION_SET);
        mAccountsAdapter.finishAccountsSelection();
        if (SibecoApp.getAppComponent().getSibecoPrefs().isSberAllowed()) {
            mChooseBankLayout.setVisibility(View.VISIBLE);
        }
        startPayButton.setVisibility(View.VISIBLE);
        paymentMethodRelativeLayout.setVisibility(View.GONE);
        mMinPaySumAccSelectionTextView.setVisibility(View.GONE);
    }

    @Override
    public void showAccountDetails(Account account, String[] rassrochkaContractTypes) {
        // Opens the account screen with the account's code, the given contract types and the
        // account's UAccount value.
        startActivity(AccountActivity.getIntent(getContext(), account.getCode(), rassrochkaContractTypes, account.getUAccount()));
    }

    @Override
    public void startLoadingRecurrentPayment() {
        recurrentPaymentPlugin.startLoadingRecurrentPayment();
    }

    @Override
    public void finishLoadingRecurrentPayment() {
        recurrentPaymentPlugin.finishLoadingRecurrentPayment();
    }

    @Override
    public void showRecurrentError(Throwable error) {
        recurrentPaymentPlugin.showRecurrentError(error);
    }

    @Override
    public void hideRecurrentError() {
        recurrentPaymentPlugin.hideRecurrentErrorDialog();
    }

    @Override
    public void successRecurrentPayment(String message) {
        // This is the same tracked screen name as a successful payment result in onActivityResult.
        AnalyticHelper.trackScreen("Платеж совершен на счет ФЛ");
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void startGetBasket() {
        // INVISIBLE keeps the button's layout space, so the progress bar swaps in without the
        // header shifting.
        payButton.setVisibility(View.INVISIBLE);
        mPayProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishGetBasket() {
        payButton.setVisibility(View.VISIBLE);
        mPayProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void basketRequestSucceed(String basket) {
        // The result comes back to onActivityResult under REQUEST_CODE_PAYMENT, which triggers a
        // reload.
        startActivityForResult(PaymentActivity.getIntent(getContext(), basket), REQUEST_CODE_PAYMENT);
    }

    @Override
    public void basketRequestFailed(Throwable error) {
        Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAcceptPaymentDialog(String message) {
        // Kept for hideAcceptPaymentDialog. The bank name is read when OK is clicked, not when the
        // dialog is built.
        acceptPaymentDialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog)
                .setMessage(message)
                .setNegativeButton(R.string.account_payment_cancel, (dialog, which) -> mAccountsPresenter.userCancelPayment())
                .setPositiveButton(R.string.accept_payment_ok, (dialog, which) -> mAccountsPresenter.userAcceptPayment(getChosenBankName()))
                .show();
    }

    @Override
    public void hideAcceptPaymentDialog() {
        if (acceptPaymentDialog != null) {
            acceptPaymentDialog.dismiss();
            acceptPaymentDialog = null;
        }
    }


    @Override
    public void moveAccount(int fromPosition, int toPosition) {
        // This is the only place the adapter's order changes after a drag.
        mAccountsAdapter.moveItem(fromPosition, toPosition);
    }

    @Override
    public void pressBack() {
        // Finishes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void hideChooseAlertDialog() {
        if (chooseAccountDialog != null) {
            chooseAccountDialog.dismiss();
            chooseAccountDialog = null;
        }
    }


    @Override
    public void showChooseAccountTypeAlertDialog(int[] types) {
        // Each type is a string resource id, turned into a label in the same order. The click
        // index passed back is therefore a position in types.
        CharSequence[] items = new CharSequence[types.length];
        int index = 0;
        for (int item : types) {
            items[index++] = getString(item);
        }

        chooseAccountDialog = new AlertDialog.Builder(getContext())
                .setTitle(SibecoApp.getAppComponent().getSibecoPrefs().isKrasnoyarsk()
                        || SibecoApp.getAppComponent().getSibecoPrefs().isNovosibirsk()
                        || SibecoApp.getAppComponent().getSibecoPrefs().isBiysk()
                        || SibecoApp.getAppComponent().getSibecoPrefs().isAbakan() ?
                        R.string.message_addAccount_krsk : R.string.message_addAccount)
                .setItems(items, (dialog, item) -> addNewAccountPresenter.userChooseAccountType(item))
                .setOnCancelListener(dialog -> addNewAccountPresenter.userHideChooseDialog())
                .show();
    }

    @Override
    public void showAddAccountPhysicalScreen() {
        // startActivity returns before the add screen finishes, so this reload runs right away,
        // not after an account is added.
        startActivity(new Intent(getContext(), AddAccountActivity.class));
        mAccountsPresenter.loadAccounts(true);
    }

    @Override
    public void showAddAccountLegalScreen() {
        Intent intent = new Intent(getContext(), LegalAccountLoginActivity.class);
        startActivity(intent);
    }


    /**
     * Dismisses the choose, heating and payment confirmation dialogs so they do not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        hideChooseAlertDialog();
        hideAcceptPaymentDialog();
        hideKrasnoyarskHeatingMsgDialog();
    }

    @Override
    public void dismissChooseCardDialog() {
        chooseCardPlugin.dismissChooseCardDialog();
    }

    @Override
    public void showChooseCardDialog(CardInfo defaultCard, List<CardInfo> otherCards) {
        chooseCardPlugin.showChooseCardDialog(defaultCard, otherCards, getChosenBankName());
    }

    @Override
    public void showDefaultCard(CardInfo defaultCard, String bankName) {
        chooseCardPlugin.showDefaultCard(defaultCard, getChosenBankName());
    }

    @Override
    public void addNewCard() {
        Intent intent = new Intent(getContext(), AddNewCardActivity.class);
        // The add-card screen receives the physical client type and the currently chosen bank.
        intent.putExtra("ClientType", ClientType.PHYSICAL.type);
        intent.putExtra("BankProviderName", getChosenBankName());
        startActivityForResult(intent, REQUEST_CODE_ADD_NEW_CARD);
    }

    @Override
    public void cardListEmpty() {
        chooseCardPlugin.cardListEmpty();
    }

    @Override
    public void showLoadingCardsError(Throwable error) {
        chooseCardPlugin.showLoadingCardsError(error);
    }

    @Override
    public void hideLoadingCardsProgress() {
        chooseCardPlugin.hideLoadingCardsProgress();
    }

    @Override
    public void showLoadingCardsProgress() {
        chooseCardPlugin.showLoadingCardsProgress();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, a payment result of RESULT_CANCELED still reloads accounts and rassrochka
        // info but skips the analytic event. An add-card result reloads cards only on RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_ADD_NEW_CARD) {
            chooseCardPresenter.loadData(true, true);
        } else if (requestCode == REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                AnalyticHelper.trackScreen("Платеж совершен на счет ФЛ");
            }
            mAccountsPresenter.loadAccounts(true);
            mAccountsPresenter.loadRassrochkaInfo();
        }
    }

    @Override
    public FragmentManager getDialogFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void requestNotRecurrentBasket() {
        // Passes true to onPayClick, unlike the plain retry below, to request a basket without
        // recurrent payment.
        mAccountsPresenter.onPayClick(true, getChosenBankName());
    }

    @Override
    public void requestRetryRecurrentPayment() {
        mAccountsPresenter.onPayClick(getChosenBankName());
    }

    @Override
    public void requestCloseRecurrentErrorDialog() {
        mAccountsPresenter.userClickHideRecurrentDialog();
    }

    @Override
    public void showEmailRequestMessage() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        dialog.setMessage(R.string.email_request);
        // The email prompt has two exits: skipping goes on with payment through the chosen bank,
        // and the profile button hands control to the presenter.
        dialog.setNegativeButton(R.string.skip, (dialog1, which) -> mAccountsPresenter.skipClick(getChosenBankName()));
        dialog.setPositiveButton(R.string.to_profile, (dialog1, which) -> mAccountsPresenter.toProfileClick());
        dialog.show();
    }

    @Override
    public void goToProfile() {
        startActivity(new Intent(getContext(), ProfileChangeActivity.class));
    }

    @Override
    public void showDemoWarning() {
        Toast.makeText(getActivity(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
    }

    public String getChosenBankName() {
        // Maps the checked button to "GPB" or "SBER". It returns an empty string when neither is
        // checked, for example before the first bank choice while the radio group is shown.
        return (mChooseBankRadioGroup.getCheckedRadioButtonId() == mGPBRadioButton.getId() ? "GPB" :
                mChooseBankRadioGroup.getCheckedRadioButtonId() == mSBERRadioButton.getId() ? "SBER" : "");
    }

    @Override
    public void showSberDisallowedForFnumMessage() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext(), R.style.AppTheme_Dialog);
        String message = "На данном ЛС запрещена оплата по эквайрингу Сбербанка";
        dialog.setMessage(message);
        // The empty listener leaves only AlertDialog's default dismiss-on-click behavior.
        dialog.setNegativeButton(R.string.accept_payment_ok, (dialog1, which) -> {

        });
        dialog.show();
    }

    @Override
    public String getScreenName() {
        // This is the screen name the AnalyticScreen interface exposes, for the AnalyticsPlugin
        // attached in initPlugins.
        return "Кабинет пользователя";
    }
}
