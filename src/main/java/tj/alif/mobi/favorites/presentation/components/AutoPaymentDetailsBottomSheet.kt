/*
 * Renders a bottom sheet for one auto-payment from an AutoPaymentUiData: a header card with name,
 * destination account, icon, amount and regularity, then edit and delete actions, then labelled
 * detail rows. Both actions report through a single callback that takes an action key and the item
 * id. Deleting takes two steps: tapping the delete row only raises a remembered flag that shows a
 * confirmation dialog, and only confirming calls back. The amount and regularity texts are
 * computed once per composition and reused in both the header and the detail rows.
 */
package tj.alif.mobi.favorites.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import tj.alif.mobi.core.common.utils.Utils
import tj.alif.mobi.core.resources.R
import tj.alif.mobi.core.ui.R as UiR
import tj.alif.mobi.core.ui.components.alerts.ConfirmAlertDialog
import tj.alif.mobi.core.ui.theme.AlifTheme
import tj.alif.mobi.core.ui.utils.UiUtils
import tj.alif.mobi.favorites.domain.models.AutoPaymentUiData
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularity
import tj.alif.mobi.favorites.presentation.uiHelper.getRegularityUiText

/**
 * Stateless apart from the dialog flag, so all data comes from data and every user action leaves
 * through actionClicked. The caller tells actions apart by the first argument, "detail" or
 * "delete", and receives data.id as the second. The default is a no-op lambda, so a caller that
 * omits it gets a sheet whose actions do nothing.
 */
@Composable
fun AutoPaymentDetailsBottomSheet(
    data: AutoPaymentUiData,
    actionClicked: (String, Int) -> Unit = {_,_->}
) {
    Card(
        modifier = Modifier.fillMaxWidth().wrapContentSize(),
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        backgroundColor = AlifTheme.colors.surface400,
        elevation = 0.dp,
        border = null
    ) {
        val context = LocalContext.current
        // The raw amount is passed as its string form together with the currency to
        // Utils.diramToSomoni. The resulting text is shown both in the header and in the amount
        // row further down, so a formatting change here affects both places.
        val amount = Utils.diramToSomoni(context, data.amount.toString(), data.currency)
        // The frequency is mapped to a regularity value and then to a UI text object. That object
        // is only turned into a string later, with asString(context), where it is displayed.
        val regularity = data.frequency.getRegularity().getRegularityUiText()

        // Wrapped in remember so the flag survives recomposition. Because it is local to this
        // composable, a sheet that leaves composition and returns starts with the dialog closed.
        val showAlert = remember { mutableStateOf(false) }

        // The dialog is composed only while the flag is true. Both buttons clear the flag first,
        // so the dialog closes on either choice. Only confirm then sends "delete" with the id;
        // dismiss sends nothing to the caller.
        if(showAlert.value){
            ConfirmAlertDialog(
                stringResource(R.string.delete_template),
                stringResource(R.string.action_completely_delete_saved_template),
                stringResource(R.string.yes),
                stringResource(R.string.no),
                onConfirmClick = {
                    showAlert.value = false
                    actionClicked("delete", data.id)
                },
                onDismissClick = {
                    showAlert.value = false
                })
        }

        // The outer column is painted surface500 while the header card uses surface400 with 1dp
        // elevation, so the header stands out as a separate block above the action rows.
        Column(
            modifier = Modifier.fillMaxWidth().background(AlifTheme.colors.surface500).wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Card(
                modifier = Modifier.fillMaxWidth().wrapContentSize(),
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                backgroundColor = AlifTheme.colors.surface400,
                elevation = 1.dp,
                border = null
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {

                    Spacer(modifier = Modifier.height(12.dp))

                    // The drag handle line sits between a 12dp space above it and a 20dp space
                    // below it, at the top of the header card.
                    UiUtils.BottomSheetTopCenterLine()

                    Spacer(modifier = Modifier.height(20.dp))

                    Column(
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                            // weight(1f) gives the name and account texts all the row width left
                            // after the icon. That keeps the 40dp image at the end even when the
                            // texts are long.
                            Column(modifier = Modifier.weight(1f).wrapContentSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                                Text(modifier = Modifier.fillMaxWidth(),text = data.paymentName, style = AlifTheme.typography.subtitle1.copy(), color = AlifTheme.colors.basic500)
                                Text(modifier = Modifier.fillMaxWidth(), text = data.destAccount, style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                            }

                            // The image is cropped to a circle and cross-faded in. The same
                            // default drawable serves as both placeholder and error image, so a
                            // slow, missing or failed icon all look the same.
                            AsyncImage(
                                model = ImageRequest.Builder(context)
                                    .crossfade(true)
                                    .transformations(CircleCropTransformation())
                                    .data(data.icon)
                                    .build(),
                                placeholder = painterResource(UiR.drawable.fav_deafult),
                                error = painterResource(UiR.drawable.fav_deafult),
                                contentDescription = null,
                                contentScale = ContentScale.Crop,
                                modifier = Modifier.size(40.dp),
                            )
                        }
                        Text(modifier = Modifier.fillMaxWidth(), text = amount, style = AlifTheme.typography.subtitle1.copy(), color = AlifTheme.colors.basic500)
                        Text(modifier = Modifier.fillMaxWidth(), text = regularity.asString(context), style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)

                        // Because of spacedBy(8dp), this 1dp spacer adds an 8dp gap before itself,
                        // leaving about 9dp below the regularity line inside the card.
                        Spacer(modifier = Modifier.height(1.dp))
                    }


                }

            }


            Spacer(modifier = Modifier.height(16.dp))

            // clickable comes after padding in the modifier chain, so the 16dp horizontal margins
            // are outside the touch area. Only the icon and text region reacts to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // The edit row reports the key "detail", not "edit", so the caller's
                        // handler must match on that exact string.
                        actionClicked("detail", data.id)
                    }
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // tint = Color.Unspecified keeps the drawable's own colours instead of recolouring
                // the icon with the content colour.
                Icon(
                    painter = painterResource(R.drawable.ic_edit_green),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.edit),
                    style = AlifTheme.typography.subtitle3.copy(),
                    color = AlifTheme.colors.basic500
                )
            }


            Spacer(modifier = Modifier.height(16.dp))

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .clickable {
                        // Deletion is deferred here: the tap only opens the confirmation dialog,
                        // and actionClicked is called from the dialog's confirm handler.
                        showAlert.value = true
                    }
                    .wrapContentSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Icon(
                    painter = painterResource(R.drawable.ic_delete),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = Color.Unspecified
                )

                Spacer(modifier = Modifier.width(8.dp))

                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(R.string.delete),
                    style = AlifTheme.typography.subtitle3.copy(),
                    color = AlifTheme.colors.basic500
                )
            }

            Spacer(modifier = Modifier.height(8.dp))

            // A full-width 1dp spacer painted surface300 acts as a divider between the action rows
            // and the detail rows.
            Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(AlifTheme.colors.surface300))


            Spacer(modifier = Modifier.height(8.dp))


            // Each detail block below follows the same pattern: a body3 label in basic300 over a
            // subtitle3 value in basic500, with 16dp spacers between blocks.
            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.provider_search_view_hint), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                Text(modifier = Modifier.fillMaxWidth(), text = data.paymentName, style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.enrollment_number), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                Text(modifier = Modifier.fillMaxWidth(), text = data.destAccount, style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.amount_title), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                // This reuses the amount text computed at the top, so it always matches the header
                // amount.
                Text(modifier = Modifier.fillMaxWidth(), text = amount, style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.autopayments_regularity), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                // Joins the regularity text and nextPaymentDate with a single space. If
                // nextPaymentDate is empty, the value ends in a trailing space.
                Text(modifier = Modifier.fillMaxWidth(), text = "${regularity.asString(context)} ${data.nextPaymentDate}", style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.write_off_account), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                // The source account name is shown exactly as it arrives in data; nothing here
                // formats or shortens it.
                Text(modifier = Modifier.fillMaxWidth(), text = data.sourceAccountName, style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

            Spacer(modifier = Modifier.height(16.dp))

            Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).wrapContentSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.date_creation), style = AlifTheme.typography.body3.copy(), color = AlifTheme.colors.basic300)
                // createdAt is already a string and is shown without any date parsing or
                // formatting in this composable.
                Text(modifier = Modifier.fillMaxWidth(), text = data.createdAt, style = AlifTheme.typography.subtitle3.copy(), color = AlifTheme.colors.basic500)
            }

        }


    }
}
