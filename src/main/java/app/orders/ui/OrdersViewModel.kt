/*
 * Exposes the orders screen state as LiveData. The state is fed by one collection of the
 * subscription updates flow, started when the view model is created and cancelled with its scope.
 */
package app.orders.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.result.Result
import app.subscription3.ObserveSubscriptionUpdatesUseCase
import kotlinx.coroutines.launch

class OrdersViewModel(
    private val fetchOrderDataUseCase: ObserveSubscriptionUpdatesUseCase,
) : ViewModel() {

    private val mutableOrdersData = MutableLiveData<OrdersState>()
    val ordersData: MutableLiveData<OrdersState> = mutableOrdersData

    init {
        fetchOrdersData()
    }

    fun fetchOrdersData() {
        viewModelScope.launch {

            val flow = fetchOrderDataUseCase.invoke(Unit)
            // Each emission replaces the state: Loading becomes Idle, Success carries the orders
            // data, and Error keeps the exception and message.
            flow.collect {

                when (it) {

                    is Result.Success -> {
                        mutableOrdersData.value = OrdersState.OrdersData(it.data)
                    }
                    is Result.Error -> {
                        mutableOrdersData.value = OrdersState.OrderError(it.exception, it.message)
                    }
                    is Result.Loading -> {
                        mutableOrdersData.value = OrdersState.Idle
                    }

                    is Result.SuccessAndLoading -> {
                        // The flow is treated as network only, so a combined result throws and
                        // ends the collection.
                        throw IllegalStateException("Network only request")
                    }

                }
            }
        }
    }
}
