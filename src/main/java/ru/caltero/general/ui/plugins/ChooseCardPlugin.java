package ru.caltero.general.ui.plugins;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.presenter.ChooseCardPresenter;
import ru.caltero.general.ui.adapter.DefaultCardDialogAdapter;
import ru.caltero.general.ui.plugins.base.GenericPlugin;
import ru.caltero.general.ui.plugins.delegate.ChooseCardDelegate;

/**
 * Shows the card a payment will use in the host's pay method views, and the dialog in which
 * another card of the chosen bank, or a new card, is picked.
 */
public class ChooseCardPlugin extends GenericPlugin<ChooseCardDelegate> {

    private TextView mPayMethodTextView;
    private View mPayMethodLabelView;
    private AlertDialog mChooseCardDialog;
    private boolean mIsActive = true;
    /**
     * The card now shown; null or CardInfo.EMPTY stand for paying with another card.
     */
    private CardInfo mShownCard;

    public ChooseCardPlugin(ChooseCardDelegate delegate) {
        super(delegate);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        mPayMethodTextView = view.findViewById(getDelegate().getPayMethodId());
        mPayMethodLabelView = view.findViewById(getDelegate().getPayMethodLabelId());
        mPayMethodTextView.setOnClickListener(v -> getPresenter().userClickToChooseCard());
        showCard(mShownCard);
        updateVisibility();
    }

    /**
     * An inactive plugin hides the pay method, for example while no bank is chosen yet.
     */
    public void setIsActive(boolean isActive) {
        mIsActive = isActive;
        updateVisibility();
    }

    /**
     * Without a card, the chosen bank's default card is looked up. A choice of another card stays
     * as it is.
     */
    public void showDefaultCard(CardInfo cardInfo, String bankName) {
        if (cardInfo == null) {
            cardInfo = getPresenter().getDefaultCardInfoByBankName(bankName, mShownCard);
        }
        mShownCard = cardInfo;
        showCard(cardInfo);
    }

    /**
     * Lists the cards of the chosen bank, followed by the other-card row the adapter appends, with a
     * button that adds a new card.
     */
    public void showChooseCardDialog(CardInfo selectedCard, List<CardInfo> cards, String bankName) {
        dismissChooseCardDialog();
        List<CardInfo> bankCards = new ArrayList<>();
        if (cards != null) {
            for (CardInfo card : cards) {
                if (TextUtils.equals(bankName, card.getBankName())) {
                    bankCards.add(card);
                }
            }
        }
        DefaultCardDialogAdapter adapter = new DefaultCardDialogAdapter(getDelegate().getContext(), bankCards);
        // Without a selected card the other-card row, which is last, is checked.
        int checkedItem = bankCards.size();
        for (int i = 0; i < bankCards.size(); i++) {
            if (bankCards.get(i).isSame(selectedCard)) {
                checkedItem = i;
            }
        }
        mChooseCardDialog = new AlertDialog.Builder(getDelegate().getContext(), R.style.AppTheme_Dialog)
                .setSingleChoiceItems(adapter, checkedItem, (dialog, which) -> {
                    getPresenter().setSelectedDefaultCard(adapter.getItem(which));
                    getPresenter().userClickDismissDialog();
                })
                .setNeutralButton(R.string.choose_card_add_new_card, (dialog, which) -> {
                    getPresenter().userClickDismissDialog();
                    getPresenter().userClickAddCardButton();
                })
                .setOnCancelListener(dialog -> getPresenter().userClickDismissDialog())
                .show();
    }

    public void dismissChooseCardDialog() {
        if (mChooseCardDialog != null) {
            mChooseCardDialog.dismiss();
            mChooseCardDialog = null;
        }
    }

    /**
     * The pay method cannot be opened while the cards load.
     */
    public void showLoadingCardsProgress() {
        if (mPayMethodTextView != null) {
            mPayMethodTextView.setEnabled(false);
        }
    }

    public void hideLoadingCardsProgress() {
        if (mPayMethodTextView != null) {
            mPayMethodTextView.setEnabled(true);
        }
    }

    public void showLoadingCardsError(Throwable throwable) {
        String message = throwable.getLocalizedMessage();
        Toast.makeText(getDelegate().getContext(), TextUtils.isEmpty(message) ? throwable.toString() : message,
                Toast.LENGTH_LONG).show();
    }

    /**
     * With no saved cards, payment goes with another card.
     */
    public void cardListEmpty() {
        mShownCard = null;
        showCard(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissChooseCardDialog();
    }

    private ChooseCardPresenter getPresenter() {
        return getDelegate().getChooseCardPresenter();
    }

    private void showCard(CardInfo cardInfo) {
        if (mPayMethodTextView == null) {
            return;
        }
        if (cardInfo == null || cardInfo.equals(CardInfo.EMPTY)) {
            mPayMethodTextView.setText(R.string.account_default_card_other_card);
        } else {
            mPayMethodTextView.setText(cardInfo.getMaskName());
        }
    }

    private void updateVisibility() {
        if (mPayMethodTextView != null) {
            int visibility = mIsActive ? View.VISIBLE : View.GONE;
            mPayMethodTextView.setVisibility(visibility);
            mPayMethodLabelView.setVisibility(visibility);
        }
    }
}
