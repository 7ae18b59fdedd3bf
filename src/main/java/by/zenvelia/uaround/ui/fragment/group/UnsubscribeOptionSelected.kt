/*
 * The leave request goes through the profileHelper of groupFragment, and the two tab adapters
 * change only when it succeeds. On failure both tabs stay as they were, and the error text is
 * shown only while the fragment still has a context.
 */
package by.zenvelia.uaround.ui.fragment.group

import android.widget.Toast

import by.zenvelia.uaround.entity.GroupEntity
import by.zenvelia.uaround.interfaces.ConfirmDialogOptionSelected
import by.zenvelia.uaround.task.Callback
import by.zenvelia.uaround.task.ExceptionWrapper
import by.zenvelia.uaround.task.responses.BaseResponse

/**
 * The answer to DialogUnsub: on confirm the user leaves the group, which then moves from the
 * subscribed tab to the other tab.
 */
class UnsubscribeOptionSelected(private val groupFragment: GroupFragment, private val group: GroupEntity) :
    ConfirmDialogOptionSelected {

    override fun onConfirm(vararg data: Any?) {
        groupFragment.profileHelper.unsubscribeToGroup(group.id, object : Callback<BaseResponse> {
            override fun onSuccess(result: BaseResponse) {
                // The group leaves the subscribed tab and joins the other one, so both lists are
                // redrawn.
                groupFragment.fragmentSubs.adapter.removeItem(group).notifyDataSetChanged()
                groupFragment.fragmentOther.adapter.addItem(group).notifyDataSetChanged()
            }

            override fun onError(throwable: ExceptionWrapper) {
                groupFragment.context?.let { Toast.makeText(it, throwable.msg, Toast.LENGTH_SHORT).show() }
            }
        })
    }

    /**
     * Cancelling sends nothing; the user still follows the group.
     */
    override fun onCancel() {
    }
}
