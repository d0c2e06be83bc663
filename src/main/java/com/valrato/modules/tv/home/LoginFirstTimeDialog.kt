/*
 * Shows a full-screen login prompt that back and outside touches cannot dismiss. onViewCreated
 * runs fixed steps: it hands the navigation arguments to LoginViewModel and stores the current
 * time as the last-shown moment. It then loads the background and message, each falling back to a
 * default when its argument is empty, and wires two buttons. The ignore button navigates up, and
 * the action button opens login. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package com.valrato.modules.tv.home

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.valrato.modules.image.ImageProxy
import com.valrato.modules.image.loadImage
import com.valrato.modules.tv.R
import com.valrato.modules.tv.databinding.LoginFirstTimeDialogBinding
import com.valrato.modules.tv.features.login.LoginViewModel
import com.valrato.modules.tv.navigateToLogin
import com.valrato.modules.util.fplay.SharedPreferences
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LoginFirstTimeDialog : Hilt_LoginFirstTimeDialog() {

    private var _binding: LoginFirstTimeDialogBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    val binding get() = _binding!!

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    private val argsLazy: Lazy<LoginFirstTimeDialogArgs> = navArgs()
    val args: LoginFirstTimeDialogArgs get() = argsLazy.value

    private val viewModelLazy = viewModels<LoginViewModel>()

    val viewModel get() = viewModelLazy.value

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setWindowAnimations(R.style.Dialog_Animation)
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // With outside touches and cancel both disabled, the two buttons are the only way out.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The full-screen style is set in onCreate, before onCreateDialog builds the dialog.
        setStyle(STYLE_NO_TITLE, R.style.Theme_Tv_Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = LoginFirstTimeDialogBinding.inflate(
            inflater, container, false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData runs before bindComponent; observerData and bindData currently do nothing.
        observerData()
        initData()
        bindComponent()
        bindEvent()
        bindData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    private fun observerData() {
    }

    private fun initData() {
        viewModel.saveLoginFirstTimeScreenData(args)
    }

    private fun bindComponent() {
        // Stores System.currentTimeMillis() each time the dialog's view is built.
        sharedPreferences.updateShowLoginFirstTime(System.currentTimeMillis())
        // An empty background argument makes count() 0, so the default drawable is used. The image
        // is requested at the full screen width and height in pixels.
        ImageProxy.loadImage(
            requireContext(),
            if(args.background.count() > 0) args.background else R.drawable.background_login_first_time_default,
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            binding.ivBackground
        )
        // An empty description argument shows the default string resource instead.
        binding.tvMessage.text = if(args.description.count() == 0) requireContext().getString(R.string.login_first_time_text_description_default) else args.description
    }

    private fun bindEvent() {
        binding.btIgnore.setOnClickListener {
            // Pops this dialog off the back stack.
            findNavController().navigateUp()
        }
        binding.btAction.setOnClickListener {
            navigateToLogin()
        }
    }

    private fun bindData() {
    }
}
