package co.brivedex.omidcomputer.customview.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import co.brivedex.omidcomputer.R;
import co.brivedex.omidcomputer.adapters.PaymentGateWayAdapter;
import co.brivedex.omidcomputer.model.BankListResponse;

import java.util.List;

/**
 * Wallet charge: the amount and the bank gateway (the gateway list marks the chosen bank
 * selected). The pay button only tells the listener, which reads the amount with getAmount.
 */
public class PaymentDialog extends Dialog {

    private EditText edtAmount;
    private PaymentGateWayAdapter adapter;

    public PaymentDialog(Context context, OnPaymentConfirmListener listener, RequestManager requestManager) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment);
        edtAmount = findViewById(R.id.edtChargeAmount);
        RecyclerView rvGateways = findViewById(R.id.rvGateways);
        rvGateways.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PaymentGateWayAdapter(context, requestManager);
        rvGateways.setAdapter(adapter);
        // The pay button doesn't close the dialog; it only calls the listener.
        findViewById(R.id.btnPaymentConfirm).setOnClickListener(v -> listener.onConfirm());
    }

    public void showGateways(List<BankListResponse.Bank> banks) {
        // Replaces the gateway rows and redraws the whole list. Call this whenever the bank list
        // arrives.
        adapter.setItems(banks);
        adapter.notifyDataSetChanged();
    }

    /** The typed amount, "" when none. */
    public String getAmount() {
        // The text is only trimmed, not checked to be a number: " 5000 " gives "5000", and "abc"
        // passes as is.
        return edtAmount.getText().toString().trim();
    }

    public interface OnPaymentConfirmListener {
        void onConfirm();
    }
}
