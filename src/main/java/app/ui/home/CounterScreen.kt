/*
 * Draws the counter screen as a column of a status line, a chart, a round toggle button and a hint
 * button, all read from the view model's UiState. Taps either toggle a contraction directly or
 * open a confirmation dialog whose action runs against the view model. An effect keyed on the
 * state re-reads the view model after whatever delay it requests.
 */
package app.ui.home

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.res.DrawableIds
import app.res.StringIds
import app.ui.home.CounterViewModel.DialogType
import app.ui.home.CounterViewModel.StatusType
import app.ui.home.CounterViewModel.UiState
import app.ui.theme.StatusColors
import kotlinx.coroutines.delay
import ui.common.ActionButton
import ui.common.materialDialog

@Composable
fun CounterScreen() {
	val viewModel: CounterViewModel = viewModel()
	val uiState = viewModel.uiState
	// Holds the dialog currently shown; null means no dialog is open.
	val statusState = remember { mutableStateOf<DialogType?>(null) }
	var status: DialogType? by statusState
	// Outside a session, tapping the circle opens the start dialog instead of toggling. The
	// complete action opens its dialog only while a session is running.
	ContractionsCoreScreenInternal(
		uiState = uiState,
		onContractionClick = {
			if (uiState.sessionInProgress) viewModel.toggleContraction() else status = DialogType.START_DIALOG
		},
		onCompleteClick = {
			if (uiState.sessionInProgress) status = DialogType.COMPLETE_DIALOG
		}
	)
	// onConfirm runs the dialog's own action against the view model; status is set back to null
	// only in onDismiss.
	status?.let { dialog ->
		materialDialog(
			title = stringResource(dialog.titleRes),
			message = stringResource(dialog.messageRes),
			onConfirm = {
				dialog.action(viewModel)
			},
			confirmText = stringResource(StringIds.confirm),
			onDismiss = { status = null }
		)
	}
	// Refresh the state once the delay requested by the view model has passed
	LaunchedEffect(uiState) {
		// Because the effect is keyed on uiState, any state change restarts it and cancels a
		// pending delay. A null delay schedules no refresh.
		val delayMillis = viewModel.nextUpdateDelay()
		if (delayMillis != null) {
			delay(delayMillis)
			viewModel.refreshUiState()
		}
	}
}

@Composable
private fun ContractionsCoreScreenInternal(
	uiState: UiState,
	onContractionClick: () -> Unit = {},
	onCompleteClick: () -> Unit = {}
) {
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(MaterialTheme.colorScheme.background)
	) {
		Status(uiState)
		Chart(uiState)
		CircleButton(uiState, onContractionClick)
		// Alpha 0 hides the button but keeps its space, so the layout does not shift when a
		// session starts. It still receives clicks, but onCompleteClick ignores them outside a
		// session.
		ActionButton(
			text = stringResource(StringIds.sessionHint),
			modifier = Modifier
				.fillMaxWidth()
				.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 16.dp)
				.alpha(if (uiState.sessionInProgress) 1f else 0f),
			onClick = onCompleteClick
		)
	}
}

@Composable
private fun ColumnScope.CircleButton(
	uiState: UiState,
	onClick: () -> Unit = {},
) {
	// The box takes weight 1 against the chart's 0.9, so leftover height is split in that ratio.
	// For example, 190dp left over gives 100dp here and 90dp to the chart.
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.weight(1f),
		contentAlignment = Alignment.Center
	) {
		val isContraction = uiState.statusType == StatusType.CONTRACTION
		val iconRes = if (isContraction) DrawableIds.contraction else DrawableIds.rest
		// The button shows the tone of the state a tap switches to: the rest tone during a
		// contraction, and the contraction tone otherwise.
		val buttonColor = if (isContraction) {
			StatusColors.restTone(MaterialTheme.colorScheme)
		} else {
			StatusColors.contractionTone(MaterialTheme.colorScheme)
		}
		Image(
			painter = painterResource(iconRes),
			contentDescription = "",
			modifier = Modifier
				.size(100.dp)
				.clip(CircleShape)
				.background(buttonColor)
				.clickable(onClick = onClick)
				.padding(12.dp),
			colorFilter = ColorFilter.tint(Color.White)
		)
	}
}

@Composable
private fun ColumnScope.Chart(uiState: UiState) {
	val background =
		if (uiState.statusType == StatusType.NONE) Color.Transparent
		else Color.White
	// The factory creates the chart view once, and update calls showState again whenever a new
	// uiState recomposes this function.
	AndroidView(
		factory = { context ->
			ContractionChartView(context)
		},
		modifier = Modifier
			.fillMaxWidth()
			.weight(0.9f)
			.background(background)
			.padding(vertical = 8.dp),
		update = { view ->
			view.showState(uiState)
		}
	)
}

@Composable
private fun Status(uiState: UiState) {
	val statusType = uiState.statusType
	// A NONE status draws nothing, so the chart becomes the first item in the column.
	if (statusType == StatusType.NONE) return
	// CONTRACTION and REST get larger centred text, while every other non-NONE status gets smaller
	// start-aligned text.
	val isActive = statusType == StatusType.CONTRACTION || statusType == StatusType.REST
	Box(
		modifier = Modifier
			.defaultMinSize(minHeight = 80.dp),
		contentAlignment = Alignment.CenterStart
	) {
		Text(
			text = uiState.status,
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 16.dp),
			color = getStatusColor(statusType),
			fontSize = if (isActive) 20.sp else 16.sp,
			fontWeight = FontWeight.Bold,
			textAlign = if (isActive) TextAlign.Center else TextAlign.Start
		)
	}
}

@Composable
private fun getStatusColor(statusType: StatusType): Color {
	val colors = MaterialTheme.colorScheme
	// Any status other than CONTRACTION or REST falls back to the idle tone.
	return when (statusType) {
		StatusType.CONTRACTION -> StatusColors.contractionTone(colors)
		StatusType.REST -> StatusColors.restTone(colors)
		else -> StatusColors.idleTone(colors)
	}
}
