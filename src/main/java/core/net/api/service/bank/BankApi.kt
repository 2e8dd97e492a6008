package core.net.api.service.bank

import com.furo.network.api.CashOutApi
import com.lorvedor.sdk.network.EVBaseNetworkClient
import com.lorvedor.sdk.network.ResponseTransformers
import io.reactivex.Observable

/**
 * The user's bound bank card on the server; runs on io and delivers on the main thread.
 */
object BankApi {

    /** Unbinds the signed-in user's card. */
    @JvmStatic
    fun unbindBankCard(): Observable<Any> =
        EVBaseNetworkClient.getInstance().create(CashOutApi::class.java).unbindBankCard()
            .compose(ResponseTransformers.unwrap()).compose(ResponseTransformers.ioMain())
}
