package content

import app.session.SessionListener
import basics.BasicSwitch
import contentcases.ContentDetailUseCase
import contentcases.ContentListUseCase
import converters.ConverterSwitch
import philips.PhilipsUseCase
import philipscases.PhilipsQueryUseCase
import philipsreads.PhilipsReadUseCase
import wrapping.WrappedSwitch

/** The content interactor: its use cases, mappers and bindings, in the order the graph passes them (several of one type stand apart by their position). */
class ContentInteractor(
    val contentListUseCase: ContentListUseCase,
    val contentDetailUseCase: ContentDetailUseCase,
    val philipsReadUseCase1: PhilipsReadUseCase,
    val philipsUseCase: PhilipsUseCase,
    val philipsReadUseCase2: PhilipsReadUseCase,
    val philipsQueryUseCase: PhilipsQueryUseCase,
    val sessionListener: SessionListener,
    val wrappedSwitch: WrappedSwitch,
    val basicSwitch: BasicSwitch,
    val converterSwitch1: ConverterSwitch,
    val converterSwitch2: ConverterSwitch
)
