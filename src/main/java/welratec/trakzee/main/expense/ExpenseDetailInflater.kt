/*
 * Inflates the expense detail view binding from a LayoutInflater by delegating to the binding's
 * inflate function.
 */
package welratec.trakzee.main.expense

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityExpenseDetailBinding

internal object ExpenseDetailInflater : (LayoutInflater) -> ActivityExpenseDetailBinding by ActivityExpenseDetailBinding::inflate
