/*
 * Builds AppCompat alert dialogs from string resources and shows them at once. showMessage wraps
 * showConfirm and calls back only on confirm. The resource overload of showAlert resolves its
 * strings and hands them to the string overload. Only the idle loader dialog is returned, so the
 * caller can dismiss it.
 */
package com.garnorex.roads.common.util

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import com.garnorex.roads.R

object DialogUtil {

  /**
   * A tap on cancel runs nothing.
   */
  fun showMessage(context: Context, @StringRes title: Int, @StringRes message: Int, onConfirm: () -> Unit) {
    showConfirm(context, title, message, onConfirm = { isConfirm ->
      if (isConfirm) {
        onConfirm()
      }
    })
  }

  /**
   * Options are string resource ids. The callback gets the resolved, localized text, not the
   * index, so callers must compare against the same localized strings.
   */
  fun showOptions(context: Context, @StringRes title: Int, options: Array<Int>, onSelected: (String) -> Unit) {
    val stringOptions = options.map { context.getString(it) }.toTypedArray()
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    builder.setItems(stringOptions) { _, which ->
      val option = stringOptions[which]
      onSelected(option)
    }
    val dialog = builder.create()
    dialog.show()
  }


  fun showConfirm(
    context: Context,
    @StringRes title: Int,
    @StringRes message: Int?,
    @StringRes confirmLabelId: Int = R.string.General_Confirm,
    @StringRes cancelLabelId: Int = R.string.General_Cancel,
    onConfirm: (Boolean) -> Unit
  ) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    // A null message leaves out the message area and shows only the title and the buttons.
    message?.let { builder.setMessage(it) }
    builder.setPositiveButton(confirmLabelId) { _, _ ->
      onConfirm(true)
    }
    builder.setNegativeButton(cancelLabelId) { _, _ ->
      onConfirm(false)
    }
    val dialog = builder.create()
    dialog.show()
  }

  /**
   * Delegates with the default empty onConfirm, so tapping OK only closes the dialog.
   */
  fun showAlert(context: Context, @StringRes title: Int, @StringRes message: Int) {
    val titleString = context.getString(title)
    val messageString = context.getString(message)
    showAlert(context, titleString, messageString)
  }

  fun showAlert(context: Context, title: String, message: String, onConfirm: () -> Unit = {}) {
    val builder = AlertDialog.Builder(context)
    builder.setTitle(title)
    // The message is parsed as legacy HTML, so tags in it are rendered and a bare '<' or '&' is
    // read as markup.
    builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY))
    builder.setPositiveButton(R.string.General_Ok) { _, _ ->
      onConfirm()
    }
    val dialog = builder.create()
    dialog.show()
  }

  @SuppressLint("InflateParams")
  fun showIdleLoader(context: Context): AlertDialog {
    val builder = AlertDialog.Builder(context)
    builder.setView(R.layout.progress_dialog)
    // The back key and outside taps cannot close it, so the caller must dismiss the returned
    // dialog.
    builder.setCancelable(false)
    val dialog = builder.create()
    dialog.show()
    return dialog
  }
}
