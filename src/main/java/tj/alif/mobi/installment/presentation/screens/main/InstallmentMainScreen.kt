/*
 * Walks a queue of Requirements one at a time, removing each with poll, and checks the
 * requirements list for a matching entry that is required but not yet satisfied. On the first such
 * match it navigates to the screen that resolves it and returns, leaving the rest of the caller's
 * queue unread, so a later call with the same queue resumes at the next requirement. When no match
 * is found it recurses to the next element. An empty queue calls onSuccess, MY_ID is always
 * skipped, and any other enum value ends the walk with neither navigation nor onSuccess.
 */
package tj.alif.mobi.installment.presentation.screens.main

import androidx.core.os.bundleOf
import androidx.navigation.NavController

import java.util.Queue

import tj.alif.mobi.core.model.enums.installment.Requirements
import tj.alif.mobi.core.model.installment.profile.InstallmentRequirementsData
import tj.alif.mobi.installment.presentation.navigation.InstallmentScreens

fun checkRequirements(
    route: String,
    requirements: List<InstallmentRequirementsData>?,
    navController: NavController,
    onSuccess: () -> Unit,
    queue: Queue<Requirements>
) {
    // poll removes the head from the shared queue and yields null once it is empty; that null is
    // the only path to onSuccess.
    val requirement = queue.poll()

    if (requirement == null) {
        // Все требования проверены успешно
        onSuccess()
        return
    }

    // The list is stored under "requirements" on the entry that is current before any navigation
    // below, so it stays attached to the screen the user leaves.
    navController.currentBackStackEntry?.savedStateHandle?.set(
        "requirements", requirements
    )

    navController.currentBackStackEntry?.saveState(
        bundleOf(
            "requirements" to requirements,
            "route" to route
        )
    )

    // Проверка условий для каждой константы
    when (requirement) {
        // Both constants run the same search, so whichever reaches the head of the queue first
        // triggers it. For example, an entry with key "phones", required true and value false
        // sends the user to Questionnaire even when QUESTIONNAIRE was polled. Key matching is
        // exact against the lowercase enum name.
        Requirements.QUESTIONNAIRE, Requirements.PHONES -> {
            // Логика для QUESTIONNAIRE
            val foundItem = requirements?.find {
                (it.key.equals(
                    Requirements.PHONES.name.lowercase()
                ) ||
                        it.key.equals(
                            Requirements.QUESTIONNAIRE.name.lowercase()
                        )) &&
                        it.required == true &&
                        it.value == false
            }
            // A null requirements list makes find yield null, so every branch then falls through
            // to the next queue element.
            if (foundItem != null) {
                // Если найдено, делаем нужные действия
                navController.navigate(route = InstallmentScreens.Questionnaire.route)
            } else {
                // Recursion depth is bounded by the number of queue elements, because each call
                // polls one.
                checkRequirements(route, requirements, navController, onSuccess, queue)
            }
        }

        // MY_ID consumes its queue slot without consulting the list.
        Requirements.MY_ID -> {
            checkRequirements(route, requirements, navController, onSuccess, queue)
        }

        // Any unmet one of the three passport keys matches. The other two constants, if still
        // queued, stay there for a later call.
        Requirements.PASSPORT_PHOTO, Requirements.PASSPORT_ADDRESS, Requirements.PASSPORT_FACE -> {
            // Логика для PASSPORT_PHOTO, PASSPORT_ADDRESS, PASSPORT_FACE
            val foundItem = requirements?.find {
                (it.key.equals(
                    Requirements.PASSPORT_PHOTO.name.lowercase()
                ) ||
                        it.key.equals(
                            Requirements.PASSPORT_ADDRESS.name.lowercase()
                        )
                        || it.key.equals(
                    Requirements.PASSPORT_FACE.name.lowercase()
                ))
                        && it.required == true && it.value == false
            }
            if (foundItem != null) {
                // Only the exact route "identificationMyId" selects the MyId passport screen; any
                // other route uses the plain passport screen.
                val direction = if (route == "identificationMyId") {
                    InstallmentScreens.IdenMyIdPassportScreen.route
                } else {
                    InstallmentScreens.IdenWithPassportScreen.route
                }
                // Если найдено, делаем нужные действия
                navController.navigate(route = direction)
            } else {
                checkRequirements(route, requirements, navController, onSuccess, queue)
            }
        }

        // This works like the passport group, but for the three ID card keys.
        Requirements.ID_PASSPORT_FRONT, Requirements.ID_PASSPORT_BACK, Requirements.ID_PASSPORT_FACE -> {
            // Логика для ID_PASSPORT_FRONT
            val foundItem = requirements?.find {
                (it.key.equals(
                    Requirements.ID_PASSPORT_FRONT.name.lowercase()
                ) ||
                        it.key.equals(
                            Requirements.ID_PASSPORT_BACK.name.lowercase()
                        ) ||
                        (it.key.equals(
                            Requirements.ID_PASSPORT_FACE.name.lowercase()
                        )))
                        && it.required == true && it.value == false
            }
            if (foundItem != null) {
                // Route "identificationMyId" chooses the MyId card flow, and every other route
                // chooses the regular card flow.
                val direction = if (route == "identificationMyId") {
                    InstallmentScreens.IdenMyIdCardScreen.route
                } else {
                    InstallmentScreens.IdenWithCardScreen.route
                }
                // Если найдено, делаем нужные действия
                navController.navigate(route = direction)
            } else {
                checkRequirements(route, requirements, navController, onSuccess, queue)
            }
        }

        Requirements.CARD -> {
            // Логика для CARD
            val foundItem = requirements?.find {
                // Only an entry keyed exactly "card" that is required and unmet leads to
                // AddCardScreen.
                it.key.equals(
                    Requirements.CARD.name.lowercase()
                ) &&
                        it.required == true &&
                        it.value == false
            }
            if (foundItem != null) {
                // Если найдено, делаем нужные действия
                navController.navigate(route = InstallmentScreens.AddCardScreen.route)
            } else {
                checkRequirements(route, requirements, navController, onSuccess, queue)
            }
        }

        else -> {}
    }
}
