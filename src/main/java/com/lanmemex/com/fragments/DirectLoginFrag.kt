/*
 * Shows a sign-in form and, on submit with both fields filled, starts authentication through an
 * activity-scoped LoginVM, then navigates on. onCreateView sets binding; onViewCreated, which runs
 * after it, sets viewModel and the click handler. Empty input shows an error dialog and stays on
 * this screen.
 */
package com.lanmemex.com.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController

import com.lanmemex.com.R
import com.lanmemex.com.databinding.FragmentDirectLoginBinding
import com.lanmemex.com.viewmodel_layer.LoginVM

class DirectLoginFrag : Fragment() {
    lateinit var binding: FragmentDirectLoginBinding
    lateinit var viewModel: LoginVM
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = FragmentDirectLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to the activity hands the same LoginVM to every fragment of that activity that
        // asks this way, so the sign-in started here stays reachable after navigation.
        viewModel = ViewModelProvider(requireActivity())[LoginVM::class]
        binding.buttonSubmit.setOnClickListener {
            // `and` evaluates both sides, so both editText!! are always read. Whitespace-only text
            // counts as filled.
            if (binding.editUsername.editText!!.text.isNotEmpty() and binding.editPassword.editText!!.text.isNotEmpty()) {
                viewModel.authenticate(
                        binding.editUsername.editText!!.text.toString(),
                        binding.editPassword.editText!!.text.toString()
                )
                // The sign-in's progress, messages and routing show on the next screen.
                binding.root.findNavController().navigate(R.id.action_directLoginFrag_to_loginCredFragment)
            } else {
                show_dialog(
                        "No value entered", R.drawable.ic_noun_error_2, requireActivity(),
                        Handler(Looper.getMainLooper())
                )
            }
        }
    }

}
