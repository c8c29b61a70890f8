/*
 * Shows the client list from SupportViewModel as a two-column grid, with a loader dialog, an
 * inline progress bar and two error dialogs around that request. onCreate builds the binding, view
 * model, BaseClass and CustomLoader, then starts the request by passing the activity to
 * getClientDetails. No method in this class calls the public methods below them; they update the
 * screen once invoked.
 */
package org.melrara.smartsupport.view.activities

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import org.melrara.smartsupport.databinding.ActivityClientListingBinding
import org.melrara.smartsupport.databinding.LayoutSomethingWentWrongBinding
import org.melrara.smartsupport.model.responses.ClientListResponse
import org.melrara.smartsupport.utils.BaseClass
import org.melrara.smartsupport.view.adapters.ClientListingAdapter
import org.melrara.smartsupport.viewmodel.SupportViewModel
import retrofit2.Response

class ClientListingActivity : AppCompatActivity() {

    private lateinit var bindingClientList: ActivityClientListingBinding
    private lateinit var supportViewModel: SupportViewModel
    private lateinit var baseClass: BaseClass
    private lateinit var customLoader: CustomLoader
    /**
     * Assigned only in bindResponseToUI, so it stays uninitialized until the first response is
     * bound.
     */
    private lateinit var clientListingAdapter: ClientListingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindingClientList = ActivityClientListingBinding.inflate(layoutInflater)
        setContentView(bindingClientList.root)
        supportViewModel = ViewModelProvider(this)[SupportViewModel::class.java]
        baseClass = BaseClass(this)
        customLoader = CustomLoader(this)

        supportViewModel.getClientDetails(this)

        baseClass.displayLayoutAsFullScreen()
    }

    fun bindResponseToUI(response: Response<ClientListResponse.ClientList>) {
        Log.i("res", response.toString())
        // A missing body gives a null list, which is passed to the adapter unchanged.
        val clientList = response.body()?.toList()
        // Each call builds a new two-column layout manager and adapter, replacing whatever the
        // list showed before.
        val gridLayoutManager: RecyclerView.LayoutManager = GridLayoutManager(this, 2)
        bindingClientList.rvClientList.layoutManager = gridLayoutManager
        clientListingAdapter = ClientListingAdapter(this, clientList)
        bindingClientList.rvClientList.adapter = clientListingAdapter
    }

    fun hideLoader() {
        customLoader.hideDialog()
    }

    fun showLoader() {
        customLoader.showDialog()
    }

    fun showErrorDialog() {
        val dialog = Dialog(this)
        val bindingErrorDialog =
            LayoutSomethingWentWrongBinding.inflate(layoutInflater)
        dialog.setContentView(bindingErrorDialog.root)
        // Outside touches are ignored, but the dialog is still cancelable by default, so the back
        // key can close it.
        dialog.setCanceledOnTouchOutside(false)
        bindingErrorDialog.btnTryAgain.text = "EXIT"
        // Each call to showErrorDialog builds a new dialog; this button finishes the activity and
        // then dismisses the dialog.
        bindingErrorDialog.btnTryAgain.setOnClickListener {
            finish()
            dialog.dismiss()
        }
        dialog.show()
    }

    fun showProgress(){
        bindingClientList.progressBar.visibility = View.VISIBLE
    }

    fun hideProgress(){
        // GONE also frees the bar's layout space, unlike INVISIBLE.
        bindingClientList.progressBar.visibility = View.GONE
    }

    fun showErrorDialogToRetry(){
        val dialog = Dialog(this)
        val bindingErrorDialog =
            LayoutSomethingWentWrongBinding.inflate(layoutInflater)
        dialog.setContentView(bindingErrorDialog.root)
        dialog.setCanceledOnTouchOutside(false)
        bindingErrorDialog.btnTryAgain.text = "TRY AGAIN"
        bindingErrorDialog.btnTryAgain.setOnClickListener {
            // Inside the listener, this still refers to the activity, so the retry repeats the
            // request made in onCreate.
            supportViewModel.getClientDetails(this)
            dialog.dismiss()
        }
        dialog.show()
    }
}
