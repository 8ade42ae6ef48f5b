package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The Sources screen's model: its state, which the screen collects and hands to the export callbacks (they need nothing from it). */
class viewModel : ViewModel() {
    @JvmField val uiState: StateFlow<Unit> = MutableStateFlow(Unit)
}
