/*
 * A full-width, borderless dialog that offers group choices. Its close icon dismisses it. Tapping
 * the private-group row starts AddMembersActivity with FLAG_ACTIVITY_CLEAR_TOP and then finishes
 * the activity that hosts the dialog. The layout is inflated in onCreateView, the window is
 * widened in onStart, and the border-free style comes from getTheme.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.DialogFragment
import com.lanmemex.com.R
import com.lanmemex.com.chats.activities.AddMembersActivity

class AddGroupDialogFragment : DialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before the view has been created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var privateGroup:RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_add_group_dialog, container, false)
        privateGroup = view.findViewById(R.id.privateGroupLayout)
        val publicGroup: RelativeLayout = view.findViewById(R.id.publicGroupLayout)
        val cancelText: ImageView = view.findViewById(R.id.close)
        cancelText.setOnClickListener {
            // Dismissing through the nullable dialog does nothing when no dialog is attached.
            dialog?.dismiss()
        }
        privateGroup.setOnClickListener {
            val intent = Intent(requireActivity(), AddMembersActivity::class.java)
            /**
             * FLAG_ACTIVITY_CLEAR_TOP - While starting new activity, it will remove all of its top activities in activity stack from that task
             */
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            // Finishing the host activity right after the start takes it off the back stack, so
            // back from AddMembersActivity does not return to it.
            requireActivity().finish()
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // The window exists by onStart, so resizing here makes the dialog span the screen width
        // while its height wraps the content.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun getTheme(): Int {
        return R.style.Dialog_No_Border
    }
}
