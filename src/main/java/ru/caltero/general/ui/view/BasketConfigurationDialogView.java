/*
 * Builds the content of a basket configuration dialog. The constructor inflates a layout and joins
 * the host activity's Moxy delegate, so that a configuration presenter is created and injected.
 * Rows for each basket item and a total are drawn when the presenter calls back. The basket
 * presenter and items must be stored before the delegate's onCreate, because creating the
 * presenter reads them. Views must be bound before onAttach, because attaching lets the presenter
 * deliver its commands. Cancel and save hide the keyboard, then go to the basket presenter and the
 * configuration presenter respectively. Detaching from the window saves state and tears the
 * delegate down.
 */
package ru.caltero.general.ui.view;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import moxy.MvpAppCompatActivity;
import moxy.MvpDelegate;
import moxy.presenter.InjectPresenter;
import moxy.presenter.ProvidePresenter;

import ru.caltero.general.R;
import ru.caltero.general.presentation.model.data.Basket;
import ru.caltero.general.presentation.model.data.Product;
import ru.caltero.general.presentation.presenter.BasketConfigurationPresenter;
import ru.caltero.general.presentation.presenter.BasketPresenter;
import ru.caltero.general.presentation.view.BasketConfigurationView;
import ru.caltero.general.ui.adapter.BasketConfigurationAdapter;
import ru.caltero.general.util.Utils;

public class BasketConfigurationDialogView extends FrameLayout implements BasketConfigurationView {

    /**
     * The host activity's delegate, used as the parent of this view's own delegate.
     */
    private MvpDelegate mParentDelegate;
    private MvpDelegate<BasketConfigurationDialogView> mMvpDelegate;

    @InjectPresenter
    BasketConfigurationPresenter mBasketConfigurationPresenter;

    @BindView(R.id.view_basket_configuration_text_view_title) TextView mTitleTextView;
    @BindView(R.id.view_basket_configuration_linear_layout_items) LinearLayout mItemsLinearLayout;
    @BindView(R.id.view_basket_configuration_text_view_total) TextView mTotalTextView;
    @BindView(R.id.view_basket_configuration_button_cancel) Button mCancelButton;
    @BindView(R.id.view_basket_configuration_button_save) Button mSaveButton;

    private BasketConfigurationAdapter mAdapter;
    private BasketPresenter mBasketPresenter;
    private List<Basket.Item> mItems;

    /**
     * Moxy calls this through the generated binder during the delegate's onCreate. That is why the
     * constructor sets mBasketPresenter and mItems first.
     */
    @ProvidePresenter
    BasketConfigurationPresenter provideBasketConfigurationPresenter() {
        return new BasketConfigurationPresenter(mBasketPresenter, mItems);
    }

    /**
     * The activity must be a Moxy activity, because its delegate becomes the parent here.
     */
    public BasketConfigurationDialogView(MvpAppCompatActivity activity, BasketPresenter basketPresenter, Product product, List<Basket.Item> items) {
        super(activity);

        LayoutInflater.from(getContext()).inflate(R.layout.view_basket_configuration, this, true);

        this.mBasketPresenter = basketPresenter;
        this.mItems = items;

        // Must be set before the first getMvpDelegate call, which passes it on as the parent.
        mParentDelegate = activity.getMvpDelegate();
        getMvpDelegate().onCreate();

        // Binding follows the inflate, so the required views already exist among this view's
        // children.
        ButterKnife.bind(this, this);

        mTitleTextView.setText(product.getName());

        // The presenter field is filled by onCreate above, so the adapter must be created after
        // it.
        mAdapter = new BasketConfigurationAdapter(mBasketConfigurationPresenter);

        mCancelButton.setOnClickListener(view -> {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

            // Hides the keyboard from this window before the dialog is dismissed or saved.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            mBasketPresenter.onDismissDialog();
        });

        mSaveButton.setOnClickListener(view -> {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

            mBasketConfigurationPresenter.onSaveClick();
        });

        // Attaching last means the presenter pushes items and the total only after the views,
        // adapter and listeners are ready.
        getMvpDelegate().onAttach();
    }

    @Override
    public void showBasketItems(List<Basket.Item> items) {

        // Only the first row gets focus and the keyboard.
        boolean first = true;

        for (Basket.Item item : items) {
            // Rows are built with the adapter's holder factory but added straight to the linear
            // layout, so every item gets its own view at once and none is recycled.
            BasketConfigurationAdapter.ConfigurationHolder holder = mAdapter.onCreateViewHolder(mItemsLinearLayout, 0);

            holder.bind(item);

            if (first) {
                // Posting defers focus and selection until the row has been added and laid out.
                Runnable r = () -> {
                    EditText valueEditText = holder.getValueEditText();

                    valueEditText.requestFocus();
                    // перемещаем каретку в конец строки
                    valueEditText.setSelection(valueEditText.getText().length());

                    InputMethodManager inputMethodManager =
                            (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);

                    // Toggles the soft keyboard with SHOW_FORCED so that it opens for the focused
                    // field.
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                };

                post(r);

                first = false;
            }

            // Rows are appended, so a second call adds to the rows already shown.
            mItemsLinearLayout.addView(holder.itemView);
        }
    }

    @Override
    public void showTotalAmount(double total) {
        mTotalTextView.setText(Utils.format(total));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // State is saved before the view is detached from its presenter and marked destroyed; this
        // order matters.
        getMvpDelegate().onSaveInstanceState();
        getMvpDelegate().onDetach();
        getMvpDelegate().onDestroyView();
    }

    // PLACE IT INTO LEAF OF YOUR STRUCTURE, DO NOT PLACE INTO ROOT OR INTERMEDIATE MvpDelegate's
    public MvpDelegate<BasketConfigurationDialogView> getMvpDelegate() {
        // Created lazily and once. Later calls return the same delegate, so the parent and tag are
        // fixed by the first call.
        if (mMvpDelegate != null) {
            return mMvpDelegate;
        }

        mMvpDelegate = new MvpDelegate<>(this);
        // Links this delegate to the activity's delegate under a fixed tag.
        mMvpDelegate.setParentDelegate(mParentDelegate, "BasketConfigurationDialogView");
        return mMvpDelegate;
    }

    /**
     * Hands the dialog to the adapter. Call this only after the constructor, which creates the
     * adapter.
     */
    public void setDialog(AlertDialog alertDialog) {
        mAdapter.setDialog(alertDialog);
    }
}
