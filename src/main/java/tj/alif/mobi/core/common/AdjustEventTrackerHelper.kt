package tj.alif.mobi.core.common

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import tj.alif.mobi.core.common.helpers.constants.SettingsHelper

object AdjustEventTrackerHelper {

    /**
     * Each constant carries the token Adjust counts the event under. Renaming a constant only
     * affects code, but editing a token string sends the event to a different Adjust event.
     */
    enum class CustomAdjustEvents(val eventToken: String) {
        REGISTRATION("up2t0h"),
        ENTER("n3h1gz"), //Конверсии при входе
        CARD_LINKED("1drtw4"), //Конверсии при привязки карты
        CARD_ACTIVATED("nf4i3f"), //Конверсии при активации карты
        ORDER_SALOM("r22ajc"), //Конверсии при выпуске SALOM
        ORDER_VISA("x481dg"), //Конверсии при выпуске VISA PLATINUM
        NASIYA("8xm2iy"), //Конверсии при оформлении Нақд на карту или Пул на счет(Alif24)
        TRANSACTION("on0w0p"), //Конверсии при любой транзакции
        TRANSFER("m4xp5s"), //Переводы
        PAYMENT("rzsrk0"), //Платежи
        INSTALLMENT_TAB("ab5jwc"), //Вкладка "Рассрочка"
        INSTALLMENT_BANNER("wea0f8"), //Баннер "Рассрочка"
        INSTALLMENT_GO("sp16u3"), //Нажатие на кнопку "перейти" по рассрочке
        INSTALLMENT_MY_ID("qb7sgc"), //Проверка ID по рассрочке
        INSTALLMENT_CREATE_FACE_PHOTO("unfyim"), //Создать лицевую фото - По рассрочке
        INSTALLMENT_NEXT_CARD("5kvytw"), //Дальше - По рассрочке(Первая страница)
        INSTALLMENT_ACTIVITY_AREA("16n61g"), //Выбор сферы деятельности – По рассрочке
        INSTALLMENT_PROPOSAL("a5aicb"), //Предложения – По рассрочке
        DELETE_APP("j4sged"),//Удаление Приложение
        SUBSCRIPTION("t3qu7k"),//Подключение подписки - CashBack
        CASH_LOAN("khmxoa"),//Взять наличку на карту
        TRANSFER_ABROAD("vfvkxh"),//Перевод за рубеж с карты (в теньге)
        PUBLIC_SERVICES("lba9cl"),// Госуслуги - Испоняющая палата
        TAXES_AND_DUTIES("phgfvn"),//Налоги и пошлины
        ELECTRICITY_WATER_HEATING("aj2tyb"), //КОДИ-НЭС(Электроэнергия, Вода и водоотведения, Отопления)
        TRANSFER_TO_CARDS("b21k1b"),//Перевод на карты
        TRANSFER_FROM_RF_TO_TJ("r1n1fj"),//Перевод из РФ в Tajikistan
        QR_PAYMENT_MERCHANTS("w6phrp"), //Оплата QR платежей - торговые места
        QR_PAYMENT_CASH_OUT("yzz5ia"),//Оплата QR платежей - снятие наличных
        QR_PAYMENT_MOBI("8h0pyk"),//Оплата QR платежей - моби
        TRANSFER_LESS_3("vxusbj"),//Перевод на сумму менее 3 000 Сомони
        TRANSFER_3_7("lt2in2"),//Перево на сумму более 3 000 до 7 000 Сомони
        TRANSFER_MORE_7("8abj0y"), //Перевод на сумму более 7 000 Сомони
        COMMUNAL_PAYMENTS("5ibh32"),//3 Платежи по коммунальным услугам
        ELECTRICITY_PAYMENTS("rdoamf"),//4 Оплата по счету НУР-электроэнергия
        GAS_PAYMENTS("rj5qa3"),//5 Оплата по счету Вилоятгаз
        WATER_PAYMENTS("2i27zy"),//6 Оплата по счету КМКК
        PAYMENT_NASIYA("xj6m4p"),//7 Оплата по счету в рассрочку
        ATTO_REPLENISHMENT("u43g01"),//8 ATTO - kart
        ATTO_PAYMENT("osctzq"),//9 ATTO - navba
        PAYMENT_OTHER("pamxdf"),//10 Другие примеры(Спорт,Дети,Кино,Мобильное приложение...)
        PAYMENT_BY_DETAILS("aazppp"),//11 Платеж по реквизитам
        TRANSFER_H2H("p015b0"),//12 Перевод между своими картами
        FIRST_TRANSACTION("lzk71h"), //after open account
        AirTickets("jzzujx"),
        AutoOperatorDetector("qetinu"),
    }

    /**
     * Every call reports one event at once, so calling it twice for the same action counts it
     * twice.
     */
    fun trackCustomEvent(eventName: CustomAdjustEvents){
        // The id is read on each call rather than cached, so events go out with whichever user is
        // stored in settings at that moment.
        val userId = SettingsHelper.userId
        val adjustEvent = AdjustEvent(eventName.eventToken)
        // Reports that filter on the "user_id" key stop matching if this key name changes.
        adjustEvent.addPartnerParameter("user_id", userId)
        Adjust.trackEvent(adjustEvent)
    }
}
