package by.zenvelia.uaround.observer

import by.zenvelia.uaround.entity.MessageUAround
import by.zenvelia.uaround.observer.messages.MessageChanged
import by.zenvelia.uaround.observer.messages.MessageEvent
import by.zenvelia.uaround.observer.messages.MessageReceived
import by.zenvelia.uaround.observer.messages.ProfileTrigger
import by.zenvelia.uaround.observer.messages.TimerTrigger
import by.zenvelia.uaround.utils.Enums

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * App-wide event streams. Events may be sent from any thread; subscribers pick their own
 * scheduler. The balance and the socket state replay their latest value to new subscribers.
 */
class Observers {

    companion object {

        /**
         * The user's coin balance.
         */
        val observerBalance: Subject<Int> = BehaviorSubject.create<Int>().toSerialized()

        private val messages: Subject<MessageEvent> = PublishSubject.create<MessageEvent>().toSerialized()
        private val socketStates: Subject<Enums.CONNECTION_STATUS> = BehaviorSubject.create<Enums.CONNECTION_STATUS>().toSerialized()
        private val timerTriggers: Subject<TimerTrigger> = PublishSubject.create<TimerTrigger>().toSerialized()
        private val profileTriggers: Subject<ProfileTrigger> = PublishSubject.create<ProfileTrigger>().toSerialized()

        /**
         * Messages received, changed or deleted, as MessageReceived, MessageChanged or
         * MessageDeleted.
         */
        val observerMessages: Observable<MessageEvent>
            get() = messages

        val socketStatus: Observable<Enums.CONNECTION_STATUS>
            get() = socketStates

        /**
         * Signs that the app is in use; the name says who sent it.
         */
        val timerTrigger: Observable<TimerTrigger>
            get() = timerTriggers

        /**
         * Ids of profiles whose stored copy changed.
         */
        val profileTrigger: Observable<ProfileTrigger>
            get() = profileTriggers

        fun messageReceived(message: MessageUAround) = messages.onNext(MessageReceived(message))

        fun messageChanged(message: MessageUAround) = messages.onNext(MessageChanged(message))

        fun socketStateChanged(status: Enums.CONNECTION_STATUS) = socketStates.onNext(status)

        fun timerTriggerFired(trigger: TimerTrigger) = timerTriggers.onNext(trigger)

        fun profileTriggerFired(trigger: ProfileTrigger) = profileTriggers.onNext(trigger)
    }
}
