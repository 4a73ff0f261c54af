/*
 * Shows a frameless dialog of extra tooltip options and reports the tapped one to the caller, with
 * each row shown or hidden by a constructor flag or session rule. The view is bound in
 * onCreateView, wired in onViewCreated and released in onDestroyView, so the binding exists only
 * between those calls. Every tap passes an OptionMenuItem built from a fixed number to onItemClick
 * and then closes the dialog.
 */
package welratec.trakzee.main.tooltip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatDialogFragment

import com.google.android.material.R

import welratec.trakzee.databinding.DialogTooltipMapMoreButtonsBinding
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.OptionMenuItem

/**
 * Each flag sets one row group to VISIBLE or GONE; isVisibleSendCommand shows its row only when it
 * is exactly true, so null hides it.
 */
class TooltipMoreOptionDialog(
    private var onItemClick: (OptionMenuItem) -> Unit,
    private var isShowFollow: Boolean,
    private var isShowMaintenance: Boolean,
    private var isVisibleSendCommand: Boolean?,
    private var isShowEmergencyBusAllocation: Boolean = false,
    private val isShowChangeVehicle: Boolean = false,
    private val isShowChangeTime: Boolean = false,
    private val isShowGroupMap: Boolean = false,
    private val isShowGroupMapType: Boolean = false,
) : AppCompatDialogFragment() {
    private var binding: DialogTooltipMapMoreButtonsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, because
     * binding is null then.
     */
    private val _binding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.n)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogTooltipMapMoreButtonsBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the destroyed view hierarchy be collected while the fragment
        // instance itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding.textView4.setOnClickListener { onFollowClick() }
        _binding.textView5.setOnClickListener { onMaintenanceClick() }
        _binding.textView9.setOnClickListener { onSettingsClick() }
        _binding.group8.visibility = if (isVisibleSendCommand == true) View.VISIBLE else View.GONE
        _binding.textView8.setOnClickListener { onSendCommandClick() }

        _binding.group4.visibility = if (isShowFollow) View.VISIBLE else View.GONE
        _binding.group5.visibility = if (isShowMaintenance) View.VISIBLE else View.GONE
        // Unlike the other rows, this one follows the session's app rule rather than a constructor
        // flag, and the check at the end may still hide it.
        _binding.group9.visibility =
            if (SessionHelper.getInstance(requireContext()).getAppRule().isShowObjectTooltipSettings) View.VISIBLE else View.GONE

        _binding.group6.visibility = if (isShowGroupMap) View.VISIBLE else View.GONE
        _binding.textView6.setOnClickListener { onGroupMapClick() }

        _binding.group7.visibility = if (isShowGroupMapType) View.VISIBLE else View.GONE
        _binding.textView7.setOnClickListener { onGroupMapTypeClick() }

        _binding.group3.visibility = if (isShowEmergencyBusAllocation) View.VISIBLE else View.GONE
        _binding.textView3.setOnClickListener { onEmergencyBusClick() }

        _binding.group2.visibility = if (isShowChangeVehicle) View.VISIBLE else View.GONE
        _binding.textView2.setOnClickListener { onChangeVehicleClick() }

        _binding.group1.visibility = if (isShowChangeTime) View.VISIBLE else View.GONE
        _binding.textView1.setOnClickListener { onChangeTimeClick() }

        // Widget settings are not offered together with emergency bus allocation
        if (isShowEmergencyBusAllocation) {
            // This runs after the app-rule assignment, so it wins: with emergency bus allocation
            // on, settings stay hidden even when the rule allows them.
            _binding.group9.visibility = View.GONE
        }
    }

    private fun onFollowClick() {
        // The callback runs before dismiss, so the caller gets the choice while the dialog is
        // still attached.
        onItemClick(OptionMenuItem(1))
        dismiss()
    }

    private fun onMaintenanceClick() {
        onItemClick(OptionMenuItem(8))
        dismiss()
    }

    private fun onSettingsClick() {
        onItemClick(OptionMenuItem(19))
        dismiss()
    }

    private fun onSendCommandClick() {
        onItemClick(OptionMenuItem(20))
        dismiss()
    }

    private fun onGroupMapClick() {
        onItemClick(OptionMenuItem(21))
        dismiss()
    }

    private fun onGroupMapTypeClick() {
        onItemClick(OptionMenuItem(22))
        dismiss()
    }

    private fun onEmergencyBusClick() {
        onItemClick(OptionMenuItem(21))
        dismiss()
    }

    private fun onChangeVehicleClick() {
        onItemClick(OptionMenuItem(22))
        dismiss()
    }

    private fun onChangeTimeClick() {
        onItemClick(OptionMenuItem(23))
        dismiss()
    }
}
