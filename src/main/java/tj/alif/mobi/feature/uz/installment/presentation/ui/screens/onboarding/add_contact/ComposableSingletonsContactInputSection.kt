package tj.alif.mobi.feature.uz.installment.presentation.ui.screens.onboarding.add_contact
