/*
 * Registers each screen's ViewModel with Koin so that Android components can request it by type.
 * Each viewModel block is a factory that Koin runs when a ViewModel owner first asks for that
 * class. The Android ViewModel store then keeps that instance for as long as the owner lives.
 * Every get() inside a block is resolved from the Koin graph at that moment, so a missing or
 * ambiguous definition shows up as a runtime error on first request, not at startup.
 */
package de.valvonor.kuechen.di

import de.valvonor.kuechen.MainActivityVM
import de.valvonor.kuechen.modules.activeorder.ActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.abortorder.ActiveOrderAbortOrderViewModel
import de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer.ArrivedAtTheCustomerViewModel
import de.valvonor.kuechen.modules.activeorder.paymentdue.PaymentDueActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.qualityprotocol.QualityProtocolViewModel
import de.valvonor.kuechen.modules.activeorder.serviceprotocol.ServiceProtocolViewModel
import de.valvonor.kuechen.modules.activeorder.signature.SignatureActiveOrderViewModel
import de.valvonor.kuechen.modules.activeorder.signature.SignatureViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.RecordServiceViewModel
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent.ChooseComponentsViewModel
import de.valvonor.kuechen.modules.customerservices.list.CustomerServicesListViewModel
import de.valvonor.kuechen.modules.customerservices.schedule_appointment.ScheduleCustomerServiceAppointmentViewModel
import de.valvonor.kuechen.modules.events.EventsViewModel
import de.valvonor.kuechen.modules.events.details.EventDetailsViewModel
import de.valvonor.kuechen.modules.events.details.pagerdetails.EventDetailsContactViewModel
import de.valvonor.kuechen.modules.events.list.EventListViewModel
import de.valvonor.kuechen.modules.map.MapViewModel
import de.valvonor.kuechen.modules.map.SharedMapViewModel
import de.valvonor.kuechen.modules.paymentdue.PaymentDueViewModel
import de.valvonor.kuechen.modules.profile.ProfileVM
import de.valvonor.kuechen.modules.profile.about.AboutAppContactViewModel
import de.valvonor.kuechen.modules.profile.about.AboutAppViewModel
import de.valvonor.kuechen.modules.profile.blocktime.BlockTimeViewModel
import de.valvonor.kuechen.modules.profile.developer_options.DeveloperOptionsViewModel
import de.valvonor.kuechen.modules.profile.tour_number_selection.TourNumberSelectionViewModel
import de.valvonor.kuechen.modules.splash.SplashFragmentVM
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The explicit Module type lets this value be passed into Koin's module list, and none of these
 * definitions take effect until it is loaded there.
 */
val viewModelModule: Module = module {
    viewModel { SplashFragmentVM(get(), get(), get()) }
    // Arguments are matched to constructor parameters by position and inferred type.
    // get(named("securePrefs")) selects the definition registered under that qualifier rather than
    // an unqualified one of the same type, so dropping the qualifier or reordering parameters
    // could inject a different instance or fail resolution.
    viewModel { ProfileVM(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(named("securePrefs")), get()) }
    viewModel { EventsViewModel(get()) }
    viewModel { TourNumberSelectionViewModel(get()) }
    viewModel { MainActivityVM(get(), get(), get()) }
    viewModel { MapViewModel(get()) }
    // No dependencies are needed here, and whether screens share one instance depends on which
    // owner requests it, not on this definition.
    viewModel { SharedMapViewModel() }
    viewModel { EventDetailsViewModel(get(), get(), get(), get(), get(named("securePrefs")), get()) }
    viewModel { PaymentDueViewModel(get(), get()) }
    viewModel { ActiveOrderViewModel(get(), get(), get(), get()) }
    viewModel { RecordServiceViewModel(get(), get(), get()) }
    viewModel { QualityProtocolViewModel(get(), get()) }
    viewModel { ServiceProtocolViewModel(get(), get()) }

    viewModel { ActiveOrderAbortOrderViewModel(get(), get(), get(), get(), get()) }
    viewModel { PaymentDueActiveOrderViewModel(get(), get(), get(), get()) }
    viewModel { SignatureActiveOrderViewModel(get()) }
    viewModel { SignatureViewModel(get()) }
    viewModel { ArrivedAtTheCustomerViewModel(get(), get()) }
    viewModel { EventListViewModel(get()) }
    viewModel { EventDetailsContactViewModel(get()) }
    viewModel { ChooseComponentsViewModel(get()) }
    // The qualifier string must exactly match the name used where that definition is registered,
    // because a mismatch still compiles but fails when this ViewModel is first requested.
    viewModel { AboutAppViewModel(get(), get(named("securePrefs"))) }
    viewModel { AboutAppContactViewModel(get()) }
    viewModel { BlockTimeViewModel(get()) }
    viewModel { CustomerServicesListViewModel(get()) }
    viewModel { ScheduleCustomerServiceAppointmentViewModel(get()) }
    viewModel { DeveloperOptionsViewModel(get(), get()) }
}
