package app.modules.mine.ui.personal

import androidx.lifecycle.ViewModel

/** The personal data screen's view model: the screen reads everything from the stored login info. */
class PersonalDataViewModel : ViewModel()
