/*
 * Shows each BeneficiaryRecord of a list in a row inflated from a layout the caller chooses,
 * filling seven text views per row. The view holder looks up those views once per created row, and
 * onBindViewHolder copies the record's fields into them. Tapping a row's add button passes that
 * record's bank name, beneficiary number, account number, beneficiary name and IFSC code to the
 * SubmitCallback, in that order.
 */
package com.solritra.nppmoneytransfer.beneficiary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solritra.nppmoneytransfer.ResourceIds;
import com.solritra.nppmoneytransfer.callback.SubmitCallback;
import com.solritra.nppmoneytransfer.model.BeneficiaryRecord;

import java.util.List;

/**
 * RecyclerView adapter listing the earlier beneficiaries that the account number search found.
 */
public class OldBeneficiaryAdapter extends RecyclerView.Adapter<OldBeneficiaryAdapter.BeneficiaryViewHolder> {

    /**
     * Kept by reference, not copied, and getItemCount reads its current size, so changes made
     * elsewhere appear only after the adapter is notified.
     */
    private List<BeneficiaryRecord> beneficiaries;
    private int layoutId;
    private SubmitCallback listener;

    public OldBeneficiaryAdapter(Context context,
                                 List<BeneficiaryRecord> beneficiaries,
                                 int layoutId,
                                 SubmitCallback listener) {
        this.beneficiaries = beneficiaries;
        this.layoutId = layoutId;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(BeneficiaryViewHolder holder, int position) {
        BeneficiaryRecord item = beneficiaries.get(holder.getAdapterPosition());
        holder.bankName.setText(item.getBankName());
        holder.beneficiaryNumber.setText(item.getBeneficiaryNo());
        holder.accountNumber.setText(item.getAccountNumber());
        holder.beneficiaryName.setText(item.getBeneficiaryName());
        holder.ifscCode.setText(item.getIfscCode());
        // Verified status and last transaction date are shown in the row but are not passed on by
        // the click handler.
        holder.lastTrnDate.setText(item.getLastTrnDate());
        holder.verifiedStatus.setText(item.getVerifiedStatus());

        // The listener captures the record of this bind, and a rebound holder gets a new listener,
        // so a tap reports the record the row currently shows.
        holder.addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onCompleted(
                        item.getBankName(),
                        item.getBeneficiaryNo(),
                        item.getAccountNumber(),
                        item.getBeneficiaryName(),
                        item.getIfscCode()
                );
            }
        });
    }

    @Override
    public BeneficiaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout params resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);
        return new BeneficiaryViewHolder(itemView);
    }

    static class BeneficiaryViewHolder extends RecyclerView.ViewHolder{
        TextView bankName;
        TextView accountNumber;
        TextView beneficiaryName;
        TextView beneficiaryNumber;
        TextView ifscCode;
        Button addButton;
        TextView verifiedStatus;
        TextView lastTrnDate;

        /**
         * The layout given as layoutId must hold all eight ids, because a missing one leaves its
         * field null and binding that field throws.
         */
        BeneficiaryViewHolder(View view) {
            super(view);
            bankName = view.findViewById(ResourceIds.txtBankName);
            accountNumber = view.findViewById(ResourceIds.txtAccNo);
            beneficiaryName = view.findViewById(ResourceIds.txtBeneficiaryName);
            beneficiaryNumber = view.findViewById(ResourceIds.txtBeneficiaryNo);
            ifscCode = view.findViewById(ResourceIds.txtIFSCCode);
            verifiedStatus = view.findViewById(ResourceIds.txtVerified);
            lastTrnDate = view.findViewById(ResourceIds.txtlasttrndate);
            addButton = view.findViewById(ResourceIds.btnadd);
        }
    }
}
