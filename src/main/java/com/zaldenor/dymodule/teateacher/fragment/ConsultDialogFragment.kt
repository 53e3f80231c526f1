/*
 * Bottom-sheet dialog that lists a ConsultTotalBean's trainingCenter entries in a RecyclerView and
 * closes from its close icon. onCreateView inflates the layout and finds the views,
 * onActivityCreated wires the list and the click handler, and onStart places the window. The bean
 * is read back from the fragment arguments each time it is accessed.
 */
package com.zaldenor.dymodule.teateacher.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsanor.withbiz.utils.AppUtils
import com.zaldenor.dymodule.teateacher.R
import com.zaldenor.dymodule.teateacher.adapter.ConsultAdapter
import com.zaldenor.dymodule.teateacher.bean.ConsultTotalBean

class ConsultDialogFragment():DialogFragment() {
    // Kept in the arguments, which the system hands back when it re-creates this dialog.
    var consultTotalBean: ConsultTotalBean
        get() = requireArguments().getSerializable(CLASS_CONSULT_PARA) as ConsultTotalBean
        set(value) { arguments = bundleOf(CLASS_CONSULT_PARA to value) }

    /**
     * The no-argument primary constructor is the one the framework uses when it re-creates the
     * dialog. This one is only for first creation and goes through the setter, which replaces the
     * whole arguments bundle.
     */
    constructor(consultTotalBean: ConsultTotalBean) : this() { this.consultTotalBean = consultTotalBean }

    lateinit var parentView: View
    lateinit var rvConsult: RecyclerView
    lateinit var ivClose: ImageView
    lateinit var consultAdapter: ConsultAdapter

    /**
     * This runs after onCreateView, so the lateinit views are already assigned here. Reading
     * consultTotalBean throws if the arguments were never set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        rvConsult.layoutManager = LinearLayoutManager(context)
        consultAdapter = ConsultAdapter(consultTotalBean.trainingCenter)
        rvConsult.adapter = consultAdapter

        ivClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This removes the dialog title and applies the bottom_dialog theme.
        setStyle(STYLE_NO_TITLE, R.style.bottom_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        parentView = inflater.inflate(R.layout.fragment_class_consult, container, false)
        rvConsult = parentView.findViewById<RecyclerView>(R.id.rv_consult)!!
        ivClose = parentView.findViewById<ImageView>(R.id.iv_close)!!

        return parentView
    }

    /**
     * Window attributes are set here because the dialog's window exists by onStart. For example, a
     * device height of 2000 px gives a height of 1400; toInt truncates any fraction.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        val params = window?.attributes
        params?.gravity = Gravity.BOTTOM
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = (AppUtils.getDeviceHeight(context) * 0.7).toInt()
        window?.attributes = params
    }

}
