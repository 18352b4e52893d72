/*
 * Empty abstract base that adds nothing to the library's ViewModel.
 */
package com.lanmemex.com.roomdataBase.viewModel;

import androidx.lifecycle.ViewModel;

public abstract class TappViewModel extends ViewModel {

}
