/*
 * Wraps the activity_default_invoice layout in typed fields, two of which are nested bindings over
 * included sub-layouts. inflate builds the tree and passes its root to bind; bind looks up each
 * child by id in a fixed order, wraps each of the two included roots in its own binding type, and
 * either returns the full set or throws naming the first id it could not find.
 */
package com.sysavan.settingsmodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysavan.settingsmodule.R;
import com.dalsanor.withbiz.customview.CustomScrollView;

public final class ActivityDefaultInvoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView invoiceAddOrEditTitle;

    /**
     * Holds a binding over the included invoice_elect_layout subtree rather than a raw view, so
     * the views inside it are reached through that binding.
     */
    @NonNull
    public final InvoiceElectronicsBinding invoiceElectLayout;

    /**
     * Like invoiceElectLayout, a nested binding over the included invoice_specialty_layout
     * subtree.
     */
    @NonNull
    public final InvoiceSpecialtyBinding invoiceSpecialtyLayout;

    @NonNull
    public final ImageView ivInvoiceState;

    @NonNull
    public final CustomScrollView svInvoice;

    private ActivityDefaultInvoiceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView invoiceAddOrEditTitle,
            @NonNull InvoiceElectronicsBinding invoiceElectLayout,
            @NonNull InvoiceSpecialtyBinding invoiceSpecialtyLayout,
            @NonNull ImageView ivInvoiceState, @NonNull CustomScrollView svInvoice) {
        this.rootView = rootView;
        this.invoiceAddOrEditTitle = invoiceAddOrEditTitle;
        this.invoiceElectLayout = invoiceElectLayout;
        this.invoiceSpecialtyLayout = invoiceSpecialtyLayout;
        this.ivInvoiceState = ivInvoiceState;
        this.svInvoice = svInvoice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDefaultInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDefaultInvoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params here; attaching is done separately below so bind
        // gets this layout's root.
        View root = inflater.inflate(R.layout.activity_default_invoice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDefaultInvoiceBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be reported by name.
        int id;
        // The first id not found leaves this block, and the throw after it reports that id.
        missingId: {
            id = R.id.invoice_add_or_edit_title;
            TextView invoiceAddOrEditTitle = ViewBindings.findChildViewById(rootView, id);
            if (invoiceAddOrEditTitle == null) {
                break missingId;
            }

            id = R.id.invoice_elect_layout;
            // Looked up as a plain View because only the included subtree's root carries this id;
            // the typed wrapper is made from it on the next step.
            View invoiceElectLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoiceElectLayout == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind is never handed a
            // missing view, and the view it receives is the included subtree's root.
            InvoiceElectronicsBinding invoiceElectLayoutBinding = InvoiceElectronicsBinding.bind(invoiceElectLayout);

            id = R.id.invoice_specialty_layout;
            View invoiceSpecialtyLayout = ViewBindings.findChildViewById(rootView, id);
            if (invoiceSpecialtyLayout == null) {
                break missingId;
            }
            InvoiceSpecialtyBinding invoiceSpecialtyLayoutBinding = InvoiceSpecialtyBinding.bind(invoiceSpecialtyLayout);

            id = R.id.iv_invoiceState;
            ImageView ivInvoiceState = ViewBindings.findChildViewById(rootView, id);
            if (ivInvoiceState == null) {
                break missingId;
            }

            id = R.id.sv_invoice;
            CustomScrollView svInvoice = ViewBindings.findChildViewById(rootView, id);
            if (svInvoice == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout, otherwise the cast throws
            // ClassCastException.
            return new ActivityDefaultInvoiceBinding((LinearLayout) rootView, invoiceAddOrEditTitle,
                    invoiceElectLayoutBinding, invoiceSpecialtyLayoutBinding, ivInvoiceState,
                    svInvoice);
        }
        // For example, if sv_invoice is absent every earlier lookup has succeeded, and the error
        // names a resource ending in id/sv_invoice.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
