/*
 * Declares a screen with its own binding layout and user-action screen id, adding no behaviour in
 * onCreate beyond the base activity.
 */
package welratec.trakzee.main.singlevehicle

import android.os.Bundle
import welratec.trakzee.databinding.ActivityObjectModeChangeBinding
import welratec.trakzee.models.UserActionItem
import welratec.trakzee.widget.BaseActivity

class ObjectModeChangeActivity :
    BaseActivity<ActivityObjectModeChangeBinding>(ActivityObjectModeChangeBinding::inflate) {
    override fun getDefaultActionItem(): UserActionItem {
        return UserActionItem(screenId = "Object Mode Change Screen",
        )
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
