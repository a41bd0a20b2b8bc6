/*
 * Shows the user's saved payment cards in a pull-to-refresh list and forwards every user action to
 * a CardListSettingsPresenter, which calls back through the CardListSettingsView methods to change
 * the screen. A tap on a row hands the card to the presenter, and showCardInfoDialog then offers a
 * menu to make it the default, remove it or close the dialog. Removal is applied to the adapter in
 * cardSuccessRemoved, and restoreCardInfo re-inserts a card at a given index. Loading and error
 * callbacks go through the plugins attached in initPlugins, so those fields are null until it has
 * run.
 */
package ru.caltero.general.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.app.SibecoApp;
import ru.caltero.general.presentation.model.analytic.AnalyticHelper;
import ru.caltero.general.presentation.model.data.CardInfo;
import ru.caltero.general.presentation.model.data.ClientType;
import ru.caltero.general.presentation.presenter.CardListSettingsPresenter;
import ru.caltero.general.presentation.view.CardListSettingsView;
import ru.caltero.general.ui.adapter.CardAdapter;
import ru.caltero.general.ui.plugins.ErrorPlugin;
import ru.caltero.general.ui.plugins.ProgressPlugin;
import ru.caltero.general.ui.plugins.SwipeRefreshProgressPlugin;
import ru.caltero.general.ui.plugins.ToastErrorPlugin;
import ru.caltero.general.ui.plugins.base.CompositionPlugin;
import ru.caltero.general.ui.view.DividerItemDecoration;

public class UserCardFragment extends BaseFragment implements CardListSettingsView {

    /**
     * Only results carrying this request code make onActivityResult reload the list.
     */
    private static final int REQUEST_CODE_ADD_CARD = 1;

    /**
     * Filled by the presenters binder's bind with the instance returned by
     * provideCardListSettingsPresenter.
     */
    @InjectPresenter
    CardListSettingsPresenter cardListSettingsPresenter;

    /**
     * The four view fields are set by ButterKnife.bind in onCreateView and set back to null by the
     * view binding's unbind.
     */
    @BindView(R.id.fragment_cards_recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.fragment_cards_swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.fragment_cards_emptyTextView)
    TextView emptyTextView;

    @BindView(R.id.fragment_warning_text_view)
    TextView warningTextView;

    /**
     * Assigned in initPlugins; showLoadingCardProgress and hideRootProgress call it without a null
     * check.
     */
    private ProgressPlugin progressViewPlugin;

    private ErrorPlugin<String> errorPlugin;

    /**
     * Holds the card most recently tapped in the list.
     */
    private CardInfo cardInfo;

    private CardAdapter cardAdapter;

    /**
     * Kept so dismissDialog can close the menu later; it stays null until showCardInfoDialog first
     * runs, which is why dismissDialog checks it.
     */
    private AlertDialog cardInfoAlertDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cards, container, false);
        // Binding must finish before the view is returned, because onViewCreated configures
        // recyclerView and swipeRefreshLayout straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        cardAdapter = new CardAdapter(getContext());

        cardAdapter.setOnItemClickListener((v, position) -> {
            // Drops clicks whose position is stale or invalid, such as -1 or a position left over
            // after the list shrank. With 3 items, positions 0 to 2 pass and 3 is ignored.
            if (position < 0 || position >= cardAdapter.getItemCount()) {
                return;
            }
            cardInfo = cardAdapter.getItem(position);
            cardListSettingsPresenter.userClickOnCardInfo(cardInfo);
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(cardAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
        // A pull-down asks the presenter for a forced reload.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            cardListSettingsPresenter.loadData(true);
        });
    }

    @Override
    protected void initPlugins(CompositionPlugin plugin) {
        super.initPlugins(plugin);
        // The assignment inside attach keeps a reference for the view callbacks. The progress
        // plugin is built on the same swipe-refresh layout id, so loading shows as that layout's
        // refresh spinner.
        plugin.attach(progressViewPlugin = new SwipeRefreshProgressPlugin(R.id.fragment_cards_swipeRefreshLayout));
        plugin.attach(errorPlugin = new ToastErrorPlugin(this));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Logs an analytics screen event each time the fragment becomes visible to the user,
            // not only on first creation.
            AnalyticHelper.trackScreen("Экран списка карт оплаты");
        }
    }

    @Override
    public void showLoadingCardProgress() {
        progressViewPlugin.showProgress();
    }

    @Override
    public void showCards(List<CardInfo> cardInfoList) {
        cardAdapter.setCollection(cardInfoList);
        // Every card flagged as default is reported back to the presenter with false as the second
        // argument, whereas the dialog's set-default choice passes true. Several flagged cards
        // produce one call each.
        for (CardInfo card : cardInfoList) {
            if (card.isDefault()) {
                cardListSettingsPresenter.setCardItemDefault(card, false);
            }
        }
    }

    @Override
    public void hideRootProgress() {
        progressViewPlugin.hideProgress();
    }

    @Override
    public void showCardsLoadError(Throwable throwable) {
        // Shows the throwable's localized message through the toast error plugin; the remove and
        // default-card errors below use the same path.
        errorPlugin.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void invalidateList() {
        cardAdapter.notifyDataSetChanged();
    }

    @Override
    public void reloadData() {
        cardListSettingsPresenter.loadData(true);
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void cardSuccessRemoved(CardInfo removeCard) {
        // The index is taken before removal, and it depends on CardInfo equality, so
        // notifyItemRemoved can animate the right row.
        int deletedCardIndex = cardAdapter.getCollections().indexOf(removeCard);

        if (deletedCardIndex != -1) {
            // The item is removed before notifyItemRemoved so that the adapter's count already
            // reflects the change when the RecyclerView asks.
            cardAdapter.getCollections().remove(removeCard);
            cardAdapter.notifyItemRemoved(deletedCardIndex);
        } else {
            // If the card is not found (-1), the whole list is redrawn instead.
            cardAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showCardRemoveError(Throwable throwable) {
        errorPlugin.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void dismissDialog() {
        if (cardInfoAlertDialog != null) {
            cardInfoAlertDialog.dismiss();
        }
    }

    @Override
    public void showCardInfoDialog(CardInfo cardInfo) {
        // Inflated without a parent; the layout's root must be a TextView or this cast throws
        // ClassCastException.
        TextView titleDialogTextView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.layout_title_card_info_dialog, null);
        titleDialogTextView.setText(cardInfo.getMaskName());
        // The menu entries come from a string array, and the switch maps positions 0, 1 and 2 to
        // set-default, remove and close, so the array order must match these cases.
        cardInfoAlertDialog = new AlertDialog.Builder(getContext()).setCustomTitle(titleDialogTextView).setAdapter(new ArrayAdapter<>(getContext(), R.layout.item_card_info_dialog, getContext().getResources().getStringArray(R.array.card_item_click)), (dialog, which) -> {
                    switch (which) {
                        case 0:
                            // In demo mode the set-default and remove choices only show a warning
                            // toast; closing is still allowed.
                            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                                Toast.makeText(getActivity(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                                break;
                            }
                            cardListSettingsPresenter.setCardItemDefault(cardInfo, true);
                            break;
                        case 1:
                            if (SibecoApp.getAppComponent().getSibecoPrefs().isDemo()) {
                                Toast.makeText(getActivity(), R.string.demo_prohibited_action_warning, Toast.LENGTH_LONG).show();
                                break;
                            }
                            // The card's current position in the adapter goes along with it, and
                            // it is -1 if the card is not in the list.
                            cardListSettingsPresenter.removeCard(cardInfo, cardAdapter.getCollections().indexOf(cardInfo));
                            break;
                        case 2:
                            // Closing goes through the presenter rather than dismissing the dialog
                            // directly.
                            cardListSettingsPresenter.dismissDialog();
                            break;
                        default:
                            break;
                    }
                }
        ).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, including a cancel, triggers a forced reload when the request code
        // matches.
        if (requestCode == REQUEST_CODE_ADD_CARD) {
            cardListSettingsPresenter.loadData(true);
        }
    }

    @Override
    public void restoreCardInfo(CardInfo cardInfo, int deletedCardIndex) {
        // Inserts the card back at the given index through the adapter.
        cardAdapter.addItem(deletedCardIndex, cardInfo);
    }

    @Override
    public void showDefaultCardError(Throwable throwable) {
        errorPlugin.showError(throwable.getLocalizedMessage());
    }

    @Override
    public void showEmptyView() {
        // In the empty state both texts are shown and the list is hidden with INVISIBLE, which
        // keeps its layout space; showList reverses all three.
        emptyTextView.setVisibility(View.VISIBLE);
        warningTextView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showList() {
        emptyTextView.setVisibility(View.INVISIBLE);
        warningTextView.setVisibility(View.INVISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @ProvidePresenter
    CardListSettingsPresenter provideCardListSettingsPresenter() {
        // Every presenter this factory creates is fixed to the PHYSICAL client type.
        return new CardListSettingsPresenter(ClientType.PHYSICAL);
    }
}
