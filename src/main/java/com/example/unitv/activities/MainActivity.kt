/*
 * Builds the home screen of a streaming client in one of three layouts, chosen from the stored
 * theme id: the generated binding for the default, or the HomeLayoutV2 and HomeLayoutV3 wrappers,
 * which inflate their own XML and expose nullable views. onCreate fixes the layout first, then
 * wires listeners for that layout and fills AppStorage either from CacheManager or from six
 * parallel Retrofit calls. The V2 Top 10 row and the V3 latest movie and series rows read
 * vodStreamsAll and seriesAll, and fall back to AppStorage when those are empty. The flags isV2
 * and isV3 and whichever of binding, v2 or v3 is non-null are always set together, so each helper
 * checks a flag or uses null-safe calls. The DNS dialog starts or stops LocalVpnService, and asks
 * for VPN consent first when the system requires it.
 */
package com.example.unitv.activities

import android.app.Dialog
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.R
import com.example.unitv.databinding.ActivityMainBinding
import com.example.unitv.dlgfragment.ProfileInfoDialogFragment
import com.example.unitv.dns.DnsSelectorDialog
import com.example.unitv.dns.LocalVpnService
import com.example.unitv.models.Series
import com.example.unitv.models.SeriesCategory
import com.example.unitv.models.UserApiResponse
import com.example.unitv.models.VodStream
import com.example.unitv.network.RetrofitClient
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.CacheManager
import com.example.unitv.utils.DeviceIdProvider
import com.example.unitv.utils.RemoteBlocker
import com.example.unitv.utils.ThemeManager
import com.example.unitv.utils.VencimentoAlertHelper
import com.example.unitv.viewmodel.MainViewModel
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MainActivity : AppCompatActivity() {

    /**
     * Read once in onCreate to pick the layout. Nothing in this class picks the layout again after
     * that.
     */
    private lateinit var themeManager: ThemeManager

    /**
     * Non-null only for the default layout. Every v1 access goes through ?., so the same wiring
     * code runs as a no-op under V2 or V3.
     */
    private var binding: ActivityMainBinding? = null
    /**
     * Non-null only while isV2 is true. v3 likewise only while isV3 is true. onCreate nulls the
     * other two holders.
     */
    private var v2: HomeLayoutV2? = null
    private var v3: HomeLayoutV3? = null

    /**
     * At most one of these flags is true. Both false means the default layout held in binding.
     */
    private var isV2 = false
    private var isV3 = false

    /**
     * Only its error LiveData is observed here, to show toasts. It is internal, so other code in
     * the module can reach it.
     */
    internal val viewModel: MainViewModel by viewModels()
    /**
     * onCreate creates this before any listener is set. The navigation listeners read its blocked
     * flags at click time, so a status that arrives after setup still applies.
     */
    private lateinit var remoteBlocker: RemoteBlocker

    /**
     * Holds the last dialog that showStreamingsDialog created. The method checks isShowing on it,
     * so a repeated tap while the dialog is open does not stack a second one.
     */
    private var streamingsDialog: Dialog? = null

    // VPN / DNS
    private lateinit var dnsSelectorDialog: DnsSelectorDialog
    /**
     * Holds the requested DNS while the system VPN consent screen is open. onActivityResult reads
     * it on RESULT_OK. It is not cleared afterwards.
     */
    private var pendingDns: String? = null

    // TOP 10 V2
    private var top10Adapter: Top10VodAdapter? = null
    /**
     * This is the first source for updateTop10V2 and updateMoviesV3. When it is empty they fall
     * back to AppStorage.vodStreams.
     */
    internal var vodStreamsAll: List<VodStream> = emptyList()

    // V3 - últimos filmes
    private var v3MoviesAdapter: LastMoviesV3Adapter? = null

    // V3 - últimas séries
    private var v3SeriesAdapter: LastSeriesV3Adapter? = null

    // cache local igual Canais
    internal var seriesAll: List<Series> = emptyList()

    /**
     * REQUEST_VPN_PERMISSION is the only request code matched in onActivityResult.
     */
    companion object {
        private const val TAG = "MainActivity"
        // Key in the "UnitVPrefs" preferences. It holds either the last applied DNS value or
        // DNS_NONE.
        private const val PREF_DNS = "selected_dns"
        private const val DNS_NONE = "none"
        private const val REQUEST_VPN_PERMISSION = 1001
        // Set by ChangePlaylistActivity: the cached lists belong to the previous playlist.
        const val EXTRA_RELOAD = "reload"
    }

    /**
     * setContentView must run before the setup calls, because every later step looks up views in
     * the chosen layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()

        // Fullscreen
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // Window-level fullscreen, in addition to the immersive flags set on the decor view just
        // above.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // ✅ Decide layout ANTES do findViewById
        themeManager = ThemeManager(this)
        // A theme id of 2 gives V2, 3 gives V3, and any other value, including an unknown one,
        // gives the default binding layout.
        val themeId = themeManager.getCurrentThemeId()

        Log.d(TAG, "TEMA ATUAL NO CACHE: $themeId")

        when (themeId) {
            2 -> {
                isV2 = true
                isV3 = false
                // The !! cannot fail here, because v2 was assigned on the line just before.
                v2 = HomeLayoutV2(this)
                setContentView(v2!!.root)
                binding = null
                v3 = null
            }
            3 -> {
                isV3 = true
                isV2 = false
                v3 = HomeLayoutV3(this)
                setContentView(v3!!.root)
                binding = null
                v2 = null
            }
            else -> {
                isV2 = false
                isV3 = false
                binding = ActivityMainBinding.inflate(layoutInflater)
                setContentView(binding!!.root)
                v2 = null
                v3 = null
            }
        }

        // Keeps the display awake for as long as this window is in front.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        remoteBlocker = RemoteBlocker(this)
        // The block status is only fetched here. The listeners set later in setupNavigation read
        // isCanaisBlocked, isFilmesBlocked and isSeriesBlocked when clicked.
        remoteBlocker.fetchBlockStatus()

        // ✅ no topo NÃO mostra usuário
        hideUserUi()

        // ✅ MAC SEMPRE aparece no topo
        showMacOnMain()

        // When loadInitialData runs, the row adapters are still null, so its updateTop10V2,
        // updateMoviesV3 and updateSeriesV3 calls return early. The setup calls below create the
        // adapters and call those updates again.
        loadInitialData()
        observeViewModel()
        setupGlobalUI()
        setupNavigation()

        // Each of these returns at once unless the matching flag is set, and each ends by calling
        // its own update method, so the cached data loaded above reaches the rows.
        setupTop10IfV2()
        setupMoviesIfV3()
        setupSeriesIfV3()

        // Runs last, after the layout is already fixed for this instance.
        themeManager.checkAndSaveRemoteTheme()
    }

    /**
     * ✅ OCULTA SOMENTE O UI DE USUÁRIO NO TOPO (v1)
     * Mantém o login/prefs inalterado (não mexe em AppStorage/prefs).
     */
    private fun hideUserUi() {
        // v1
        try { binding?.user?.visibility = View.GONE } catch (_: Exception) {}
        // The text is cleared as well as hidden. Each step has its own try, so a missing view does
        // not stop the other step.
        try {
            binding?.txtUser?.text = ""
            binding?.txtUser?.visibility = View.GONE
        } catch (_: Exception) {}
    }

    /**
     * ✅ MAC é obrigatório em todos os layouts.
     */
    private fun showMacOnMain() {
        // Any failure while reading the device id gives an empty string, so the MAC views show
        // blank rather than crash.
        val macFormatado = try { DeviceIdProvider.getMacFormatted(this) } catch (_: Exception) { "" }

        // v1
        try { binding?.txtMacAddress?.text = macFormatado } catch (_: Exception) {}

        // v2
        try { v2?.setMacText(macFormatado) } catch (_: Exception) {}

        // v3
        try { v3?.setMacText(macFormatado) } catch (_: Exception) {}

        // fallback pelo id no layout atual
        try { findViewById<TextView?>(R.id.txt_mac_address)?.text = macFormatado } catch (_: Exception) {}
    }

    // 🔥 Dialog de Perfil SOMENTE no v2
    private fun showProfileDialogV2Only() {
        // Returns without doing anything unless the V2 layout is active.
        if (!isV2) return
        try {
            val fm = supportFragmentManager
            // Checking the fragment tag keeps repeated taps from adding a second profile dialog.
            if (fm.findFragmentByTag("ProfileInfoDialog") != null) return
            ProfileInfoDialogFragment.newInstance().show(fm, "ProfileInfoDialog")
        } catch (e: Exception) {
            Log.e(TAG, "Erro Dialog Perfil: ${e.message}")
        }
    }

    // ============================================================
    // VPN/DNS SELECTOR
    // ============================================================
    private fun setupGlobalUI() {
        // These same "UnitVPrefs" preferences hold the DNS choice and also the username, password
        // and baseUrl that loadUserDataFromServer reads.
        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)

        // The callback gets the chosen value. DNS_NONE stops the VPN only if something other than
        // none was stored before. Any other value goes through startVpnWithDns.
        dnsSelectorDialog = DnsSelectorDialog(
            context = this,
            prefs = prefs,
            prefDnsKey = PREF_DNS,
            dnsNoneValue = DNS_NONE
        ) { dnsEscolhido ->
            if (dnsEscolhido == DNS_NONE) {
                // The old value must be read before the write below replaces it, or a running VPN
                // would never be stopped.
                val dnsAnterior = prefs.getString(PREF_DNS, DNS_NONE)
                if (dnsAnterior != DNS_NONE) stopVpnService()
                // stopVpnService already writes DNS_NONE. This write also covers the case where no
                // VPN was running, so the stored value still ends up as none.
                prefs.edit().putString(PREF_DNS, DNS_NONE).apply()
            } else {
                // The preference is not written here. startVpnService stores the DNS only once the
                // service is actually started, which may be after the consent screen.
                startVpnWithDns(dnsEscolhido)
            }
        }

        // V1
        try { binding?.lyNovelas?.setOnClickListener { dnsSelectorDialog.show() } } catch (_: Exception) {}
        // Reloads from the server on every tap, whether or not cached data exists.
        try { binding?.lyAtualizar?.setOnClickListener { loadUserDataFromServer() } } catch (_: Exception) {}
        try {
            binding?.lyChange?.setOnClickListener {
                startActivity(Intent(this, ChangePlaylistActivity::class.java))
            }
        } catch (_: Exception) {}

        // ✅ Pesquisa
        try {
            binding?.lyPesquisa?.setOnClickListener {
                startActivity(Intent(this, SearchActivity::class.java))
            }
        } catch (_: Exception) {}

        // ✅ Agenda (streamings)
        try {
            binding?.lyAgenda?.setOnClickListener { showStreamingsDialog() }
            // Only ACTION_DOWN of DPAD_CENTER or ENTER is consumed. Every other key returns false,
            // so D-pad focus movement keeps working. The click listener above covers touch and any
            // other source of a click.
            binding?.lyAgenda?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    showStreamingsDialog()
                    true
                } else false
            }
        } catch (_: Exception) {}

        // ✅ Exit (dialog XML)
        try {
            binding?.lyExit?.setOnClickListener { showExitDialogXml() }
            binding?.lyExit?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    showExitDialogXml()
                    true
                } else false
            }
        } catch (_: Exception) {}

        // V2 ✅ (HomeLayoutV2 real) - SÓ se estiver no v2
        if (isV2) {
            // In V2, the settings icon opens the DNS selector and the update icon reloads from the
            // server.
            v2?.ivSettings?.setOnClickListener { dnsSelectorDialog.show() }
            v2?.ivUpdate?.setOnClickListener { loadUserDataFromServer() }

            // Exit (dialog XML)
            v2?.ivExit?.setOnClickListener { showExitDialogXml() }
            // Same D-pad rule as the v1 exit entry: only centre or enter on key down is consumed.
            v2?.ivExit?.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    showExitDialogXml()
                    true
                } else false
            }

            // ivChange is nullable, so these calls do nothing if the V2 XML lacks iv_change.
            try {
                v2?.ivChange?.setOnClickListener {
                    startActivity(Intent(this, ChangePlaylistActivity::class.java))
                }
                v2?.ivChange?.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        startActivity(Intent(this, ChangePlaylistActivity::class.java))
                        true
                    } else false
                }
            } catch (_: Exception) {}

            // 🔥 PERFIL — SOMENTE aqui
            try { v2?.ivPerfil?.setOnClickListener { showProfileDialogV2Only() } } catch (_: Exception) {}
        }

        // V3 ✅ (HomeLayoutV3 real)
        if (isV3) {
            // In V3, the entries use the same view ids and actions as v1, but they are reached
            // through the HomeLayoutV3 wrapper instead of the binding.
            try { v3?.lyNovelas?.setOnClickListener { dnsSelectorDialog.show() } } catch (_: Exception) {}
            try { v3?.lyAtualizar?.setOnClickListener { loadUserDataFromServer() } } catch (_: Exception) {}
            try {
                v3?.lyChange?.setOnClickListener {
                    startActivity(Intent(this, ChangePlaylistActivity::class.java))
                }
            } catch (_: Exception) {}

            // ✅ pesquisa
            try { v3?.lyPesquisa?.setOnClickListener { startActivity(Intent(this, SearchActivity::class.java)) } } catch (_: Exception) {}

            // ✅ AGENDA (Streamings)
            try {
                v3?.lyAgenda?.setOnClickListener { showStreamingsDialog() }
                v3?.lyAgenda?.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        showStreamingsDialog()
                        true
                    } else false
                }
            } catch (_: Exception) {}

            try {
                v3?.lyExit?.setOnClickListener { showExitDialogXml() }
                v3?.lyExit?.setOnKeyListener { _, keyCode, event ->
                    if (event.action == KeyEvent.ACTION_DOWN &&
                        (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                    ) {
                        showExitDialogXml()
                        true
                    } else false
                }
            } catch (_: Exception) {}
        }
    }

    private fun showStreamingsDialog() {
        try {
            // An open dialog is left as it is. A dismissed one fails this check and is replaced by
            // a new dialog.
            if (streamingsDialog?.isShowing == true) return

            val dialog = Dialog(this)
            dialog.setContentView(R.layout.dialog_streamings_apps)
            dialog.setCancelable(true)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            // ✅ largura total, altura conforme o conteúdo
            dialog.window?.setLayout(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Centres the dialog. The full width and wrap-content height are set on the line
            // before.
            dialog.window?.attributes = dialog.window?.attributes?.apply { gravity = Gravity.CENTER }

            // fecha ao clicar no overlay
            dialog.findViewById<View>(R.id.overlay_close)?.setOnClickListener { dialog.dismiss() }

            val rv = dialog.findViewById<RecyclerView>(R.id.rv_streamings)
            // Three columns, so the six entries below fill two rows.
            rv.layoutManager = GridLayoutManager(this, 3)

            // Each entry pairs a label and icon with the activity that opens on selection. The
            // label is shown as text under the icon.
            val items = listOf(
                StreamingItem("disney",       R.drawable.disney,      DisneyActivity::class.java),
                StreamingItem("globoplay",    R.drawable.globoplay,   GloboplayActivity::class.java),
                StreamingItem("netflix",      R.drawable.netflix,     NetflixActivity::class.java),
                StreamingItem("paramount",    R.drawable.paramount,   ParamountActivity::class.java),
                StreamingItem("primevideo",   R.drawable.primevideo,  PrimeVideoActivity::class.java),
                StreamingItem("star",         R.drawable.star,        StarActivity::class.java)
            )

            // Selecting an entry starts its activity and then dismisses the dialog.
            rv.adapter = StreamingsAdapter(items) { item ->
                startActivity(Intent(this, item.target))
                dialog.dismiss()
            }

            // ✅ foco no primeiro item ao abrir
            rv.post {
                // Posted so it runs after the list has laid out. If the holder for position 0 does
                // not exist yet, the call returns null and nothing takes focus.
                rv.findViewHolderForAdapterPosition(0)?.itemView?.requestFocus()
            }

            // Stored before show(), so the isShowing guard at the top sees this dialog on the next
            // call.
            streamingsDialog = dialog
            dialog.show()

        } catch (e: Exception) {
            Log.e(TAG, "Erro streamings: ${e.message}")
        }
    }

    // ✅ Dialog XML (dialog_exit_confirm.xml)
    private fun showExitDialogXml() {
        // A new dialog is built on every call. There is no guard like the one in
        // showStreamingsDialog.
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_exit_confirm)
        dialog.setCancelable(true)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnYes = dialog.findViewById<Button>(R.id.btnYes)
        val btnNo  = dialog.findViewById<Button>(R.id.btnNo)

        btnYes.setOnClickListener {
            dialog.dismiss()
            // finishAffinity closes this activity and every activity below it in the same task,
            // which exits the app's screens.
            finishAffinity()
        }

        btnNo.setOnClickListener {
            dialog.dismiss()
        }

        // foco inicial
        btnNo.requestFocus()

        dialog.show()
    }

    /**
     * Live, movies and series check remoteBlocker at click time and show the maintenance dialog
     * when blocked. Kids and the two sports entries open with no check.
     */
    private fun setupNavigation() {
        // V1
        binding?.lyLive?.setOnClickListener {
            // The check is made on each click, so a change in block status applies to the next
            // click.
            if (!remoteBlocker.isCanaisBlocked) startActivity(Intent(this, CanaisActivity::class.java))
            else remoteBlocker.showMaintenanceDialog()
        }
        binding?.lyMovie?.setOnClickListener {
            if (!remoteBlocker.isFilmesBlocked) startActivity(Intent(this, FilmesActivity::class.java))
            else remoteBlocker.showMaintenanceDialog()
        }
        binding?.lySeries?.setOnClickListener {
            if (!remoteBlocker.isSeriesBlocked) startActivity(Intent(this, SeriesActivity::class.java))
            else remoteBlocker.showMaintenanceDialog()
        }
        // The v1 and V3 kids and sports entries have the same targets. The single V2 sports button
        // opens CanaisJogosActivity.
        binding?.lyKids?.setOnClickListener { startActivity(Intent(this, KidsActivity::class.java)) }
        binding?.lyEsporteCanais?.setOnClickListener { startActivity(Intent(this, JogosActivity::class.java)) }
        binding?.lyEsporteCanais1?.setOnClickListener { startActivity(Intent(this, CanaisJogosActivity::class.java)) }

        // V2
        if (isV2) {
            v2?.btnLive?.setOnClickListener {
                if (!remoteBlocker.isCanaisBlocked) startActivity(Intent(this, CanaisActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            v2?.btnMovie?.setOnClickListener {
                if (!remoteBlocker.isFilmesBlocked) startActivity(Intent(this, FilmesActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            v2?.btnSeries?.setOnClickListener {
                if (!remoteBlocker.isSeriesBlocked) startActivity(Intent(this, SeriesActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            // V2 has one sports card, and it maps to the same activity as lyEsporteCanais1 in the
            // other layouts.
            v2?.btnSports?.setOnClickListener { startActivity(Intent(this, CanaisJogosActivity::class.java)) }
        }

        // V3
        if (isV3) {
            v3?.lyLive?.setOnClickListener {
                if (!remoteBlocker.isCanaisBlocked) startActivity(Intent(this, CanaisActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            v3?.lyMovie?.setOnClickListener {
                if (!remoteBlocker.isFilmesBlocked) startActivity(Intent(this, FilmesActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            v3?.lySeries?.setOnClickListener {
                if (!remoteBlocker.isSeriesBlocked) startActivity(Intent(this, SeriesActivity::class.java))
                else remoteBlocker.showMaintenanceDialog()
            }
            v3?.lyKids?.setOnClickListener { startActivity(Intent(this, KidsActivity::class.java)) }
            v3?.lyEsporteCanais?.setOnClickListener { startActivity(Intent(this, JogosActivity::class.java)) }
            v3?.lyEsporteCanais1?.setOnClickListener { startActivity(Intent(this, CanaisJogosActivity::class.java)) }
        }
    }

    /**
     * Loads every cached list first, then decides between the cache and the server. The cache is
     * used only when the reload extra is absent and user info, live categories, live streams and
     * VOD streams all exist.
     */
    private fun loadInitialData() {
        val cachedUserInfo = CacheManager.loadUserInfo(this)
        val cachedCategories = CacheManager.loadCategories(this)
        val cachedStreams = CacheManager.loadStreams(this)

        val cachedVodCategories = CacheManager.loadVodCategories(this)
        val cachedVodStreams = CacheManager.loadVodStreams(this)

        val cachedSeriesCategories = CacheManager.loadSeriesCategories(this)
        val cachedSeries = CacheManager.loadSeries(this)

        // For example, a launch with EXTRA_RELOAD set to true always goes to the server. So does a
        // cache where VOD streams are missing while the other lists exist.
        if (!intent.getBooleanExtra(EXTRA_RELOAD, false) &&
            cachedCategories != null && cachedStreams != null && cachedUserInfo != null &&
            cachedVodStreams != null
        ) {
            AppStorage.userInfo = cachedUserInfo

            AppStorage.categorias = cachedCategories
            AppStorage.canais = cachedStreams

            // VOD categories, series categories and series are optional in the cache. When missing
            // they become empty lists instead of blocking the cached path.
            AppStorage.vodCategories = cachedVodCategories ?: emptyList()
            AppStorage.vodStreams = cachedVodStreams

            AppStorage.seriesCategories = cachedSeriesCategories ?: emptyList()
            AppStorage.series = cachedSeries ?: emptyList()

            // The local copies are filled here so the row update methods use them without going
            // back to AppStorage.
            vodStreamsAll = cachedVodStreams
            seriesAll = AppStorage.series ?: emptyList()

            // Tells the view model to read the AppStorage values set just above, so it must run
            // after those assignments.
            viewModel.loadDataFromStorage()

            // Only displayUserInfo has an effect during onCreate. The three row updates return
            // early there because their adapters are not yet created.
            displayUserInfo()
            updateTop10V2()
            updateMoviesV3()
            updateSeriesV3()

        } else {
            // The server path fills the data on a background coroutine and finishes with
            // refreshUi.
            loadUserDataFromServer()
        }
    }

    /**
     * Each call opens a new IO coroutine. Toasts and refreshUi are switched to Dispatchers.Main
     * before they touch views.
     */
    private fun loadUserDataFromServer() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
                // A missing username or password reads as an empty string. That empty value trips
                // the check below, so no request is sent.
                val userNow = prefs.getString("username", "") ?: ""
                val passNow = prefs.getString("password", "") ?: ""
                val baseUrlNow = prefs.getString("baseUrl", null)

                // Shows the message and stops. Retrofit is not configured, and nothing is saved.
                if (userNow.isEmpty() || passNow.isEmpty() || baseUrlNow.isNullOrEmpty()) {
                    withContext(Dispatchers.Main) { showError("Dados de acesso não encontrados.") }
                    return@launch
                }

                // This runs before RetrofitClient.api is used, so every call below goes to the
                // stored baseUrl.
                RetrofitClient.configureRetrofit(baseUrlNow)

                val userInfoResponse = RetrofitClient.api.getUserInfo(userNow, passNow)
                // A failed or empty user-info response ends the load with no message, and the
                // cached data stays as it was.
                if (!userInfoResponse.isSuccessful || userInfoResponse.body() == null) return@launch

                // The raw body is read into a string once and parsed with Gson. If the parsed
                // userInfo is null, the load stops before any list is requested.
                val responseString = userInfoResponse.body()!!.string()
                val apiResponse = Gson().fromJson(responseString, UserApiResponse::class.java)
                val userInfo = apiResponse.userInfo ?: return@launch

                // TV + VOD + SERIES (paralelo). A failed request fails this scope alone, so the
                // catch below still shows its message.
                coroutineScope {
                    // All six requests start before the first await, so they run at the same time.
                    // The awaits only collect the results in a fixed order.
                    val catLiveDeferred = async { RetrofitClient.api.getLiveCategories(userNow, passNow) }
                    val streamsLiveDeferred = async { RetrofitClient.api.getLiveStreams(userNow, passNow) }

                    val catVodDeferred = async { RetrofitClient.api.getVodCategories(userNow, passNow) }
                    val streamsVodDeferred = async { RetrofitClient.api.getVodStreams(userNow, passNow) }

                    // séries com get_series_categories pra pegar parentId
                    val catSeriesDeferred = async { RetrofitClient.api.getSeriesCategories(userNow, passNow) }
                    val streamsSeriesDeferred = async { RetrofitClient.api.getSeries(userNow, passNow) }

                    // Retrofit's body() is null for a non-2xx response, so a failed list request
                    // becomes an empty list instead of an error.
                    val liveCategories = catLiveDeferred.await().body() ?: emptyList()
                    val liveStreams = streamsLiveDeferred.await().body() ?: emptyList()

                    val vodCategories = catVodDeferred.await().body() ?: emptyList()
                    val vodStreams = streamsVodDeferred.await().body() ?: emptyList()

                    val seriesCategoriesResponse = catSeriesDeferred.await().body()
                    // Each item is copied into SeriesCategory with parentId kept. A null response
                    // gives an empty list.
                    val seriesCategories = seriesCategoriesResponse?.map {
                        SeriesCategory(
                            categoryId = it.categoryId,
                            categoryName = it.categoryName,
                            parentId = it.parentId
                        )
                    } ?: emptyList()

                    val series = streamsSeriesDeferred.await().body() ?: emptyList()

                    // Runs only after all six awaits succeed. An exception while saving also lands
                    // in the catch below.
                    withContext(Dispatchers.IO) {
                        saveLoadedUserData(userInfo, liveCategories, liveStreams, vodCategories, vodStreams, seriesCategories, series)
                    }
                }

                // Reached only when the scope above finished without throwing.
                withContext(Dispatchers.Main) { refreshUi() }

            } catch (e: Exception) {
                // Any exception from the requests, the parsing or the save shows this one generic
                // message. The exception itself is not logged.
                withContext(Dispatchers.Main) { showError("Erro ao carregar dados do servidor.") }
            }
        }
    }

    private fun observeViewModel() {
        // Each value the view model posts to error is shown as a long toast.
        viewModel.error.observe(this) { error ->
            Toast.makeText(this, error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Returns at once when AppStorage has no user info. Otherwise it updates the expiry views of
     * the active layout only.
     */
    internal fun displayUserInfo() {
        val userInfo = AppStorage.userInfo ?: return
        val vencimento = VencimentoAlertHelper(this)

        // Formatted once and shared by V2 and V3. v1 passes the raw exp_date only to the alert
        // helper.
        val expirationFormatted = formatExpDate(userInfo.exp_date)

        // V1 (activity_main.xml) — “Vencimento: ...” (txt_time)
        if (!isV2 && !isV3) {
            try {
                binding?.txtTime?.let {
                    // In v1, txt_time gets no formatted date from this class. Whatever it shows
                    // comes from verificarEExibirAlerta.
                    vencimento.verificarEExibirAlerta(userInfo.exp_date, it)
                }
            } catch (_: Exception) {}
        }

        // V2 (activity_main_v2.xml)
        if (isV2) {
            try {
                // setExpireText writes into txt_time and tv_exp_date. The same txt_time is then
                // passed to the alert helper, which runs after it and so sets that view last.
                v2?.setExpireText(expirationFormatted)

                val txtVencV2 = v2?.root?.findViewById<TextView>(R.id.txt_time)
                txtVencV2?.let { vencimento.verificarEExibirAlerta(userInfo.exp_date, it) }
            } catch (_: Exception) {}
        }

        // V3 (activity_main_v3.xml)
        if (isV3) {
            try {
                v3?.setExpireText(expirationFormatted)

                val txtVencV3 = v3?.root?.findViewById<TextView>(R.id.txt_time)
                txtVencV3?.let { vencimento.verificarEExibirAlerta(userInfo.exp_date, it) }
            } catch (_: Exception) {}
        }

        // ✅ mantém: não troca layout, não mexe em prefs, e topo não mostra usuário
        hideUserUi()
    }

    /**
     * Returns "" for null, zero or negative input, and also when formatting fails.
     */
    private fun formatExpDate(expDate: Long?): String {
        if (expDate == null || expDate <= 0) return ""
        // Values below 10_000_000_000 are taken as seconds. For example, 1700000000 becomes
        // 1700000000000 ms, while a value already in milliseconds passes through unchanged.
        val expDateMillis = if (expDate < 10_000_000_000L) expDate * 1000L else expDate
        return try {
            // Formats as day/month/year in pt-BR, using the device time zone.
            SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(expDateMillis))
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Internal so other code in the module can show the same long toast.
     */
    internal fun showError(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    // ============================================================
    // VPN
    // ============================================================
    private fun startVpnWithDns(dns: String) {
        // prepare returns an Intent when the user still has to grant VPN consent, and null when
        // consent already exists.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            pendingDns = dns
            // The DNS waits in pendingDns until onActivityResult reports the outcome.
            startActivityForResult(intent, REQUEST_VPN_PERMISSION)
        } else {
            // Consent already exists, so the service starts at once.
            startVpnService(dns)
        }
    }

    /**
     * The DNS is passed to the service as the "DNS" extra. The preference and the toast follow
     * right after startService, without waiting for the service to report anything.
     */
    private fun startVpnService(dns: String) {
        val intent = Intent(this, LocalVpnService::class.java).apply {
            putExtra("DNS", dns)
        }
        startService(intent)

        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        prefs.edit().putString(PREF_DNS, dns).apply()

        Toast.makeText(this, "DNS aplicado: $dns", Toast.LENGTH_SHORT).show()
    }

    /**
     * Stops the service, stores DNS_NONE and shows the toast, whether or not the service was
     * running.
     */
    private fun stopVpnService() {
        stopService(Intent(this, LocalVpnService::class.java))

        val prefs = getSharedPreferences("UnitVPrefs", MODE_PRIVATE)
        prefs.edit().putString(PREF_DNS, DNS_NONE).apply()

        Toast.makeText(this, "VPN desativada.", Toast.LENGTH_SHORT).show()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user denies consent, nothing is started or saved, and the stored DNS keeps its
        // old value.
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == RESULT_OK) {
            pendingDns?.let { startVpnService(it) }
        }
    }

    /**
     * Runs before the focused view sees the key, so the search shortcut works from any layout and
     * any focus.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            // Ctrl+F counts only when the Ctrl meta bit is set on the F key press.
            val isCtrlF =
                (event.keyCode == KeyEvent.KEYCODE_F) &&
                        ((event.metaState and KeyEvent.META_CTRL_ON) != 0)

            // Returning true consumes the key, so it is not passed on to the views.
            if (event.keyCode == KeyEvent.KEYCODE_SEARCH || isCtrlF) {
                startActivity(Intent(this, SearchActivity::class.java))
                return true
            }
        }
        return super.dispatchKeyEvent(event)
    }

    // ============================================================
    // TOP 10 (V2)
    // ============================================================
    private fun setupTop10IfV2() {
        // Returns unless V2 is active and its layout has the rv list.
        if (!isV2) return
        val rv = v2?.rvTop10 ?: return

        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Clicking a cover opens FilmeDetalhesActivity with the name, stream id and container
        // extension as extras.
        top10Adapter = Top10VodAdapter(emptyList()) { vod ->
            val i = Intent(this, FilmeDetalhesActivity::class.java).apply {
                putExtra("extra_vod_name", vod.name)
                putExtra("extra_vod_id", vod.streamId)
                putExtra("extra_vod_ext", vod.containerExtension)
            }
            startActivity(i)
        }

        rv.adapter = top10Adapter
        // Fills the row straight away from whatever data is already loaded.
        updateTop10V2()
    }

    /**
     * Internal so other code in the module can refresh the row. It returns until setupTop10IfV2
     * has created the adapter.
     */
    internal fun updateTop10V2() {
        if (!isV2) return
        val adapter = top10Adapter ?: return

        val base = if (vodStreamsAll.isNotEmpty())
            vodStreamsAll
        else
            AppStorage.vodStreams ?: emptyList()

        // With no data the adapter is left as it was, so an earlier list stays on screen.
        if (base.isEmpty()) return

        // Picks up to 120 entries added in the last 30 days, or with no usable added time, newest
        // first. The row shows only the first 10 of those.
        val top10 = getRecentVodStreams(
            list = base,
            days = 30,
            limit = 120
        ).take(10)

        adapter.updateData(top10)
    }

    /**
     * Holds one entry of the streamings grid: a label, an icon resource, and the activity class
     * launched when it is chosen.
     */
    data class StreamingItem(
        val title: String,
        val iconRes: Int,
        val target: Class<out AppCompatActivity>
    )

    /**
     * Fixed-size grid adapter. Each cell shows an icon and a label and runs onClick on touch, or
     * on D-pad centre or enter.
     */
    private class StreamingsAdapter(
        private val items: List<StreamingItem>,
        private val onClick: (StreamingItem) -> Unit
    ) : RecyclerView.Adapter<StreamingsAdapter.VH>() {

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val img: ImageView = v.findViewById(R.id.img_app)
            val txt: TextView = v.findViewById(R.id.txt_app)
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val v = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.item_streaming_app, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.img.setImageResource(item.iconRes)
            holder.txt.text = item.title

            // Forces the cell to be focusable so the D-pad can reach it and its key listener
            // receives events.
            holder.itemView.isFocusable = true

            holder.itemView.setOnClickListener { onClick(item) }

            // Handles centre or enter on key down. All other keys fall through, so focus can move
            // between cells.
            holder.itemView.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    onClick(item)
                    true
                } else false
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * Horizontal Top 10 row. Each item shows a rank image, a cover and an optional rating. Only
     * the cover is wired to focus and click.
     */
    private class Top10VodAdapter(
        private var items: List<VodStream>,
        private val onClick: (VodStream) -> Unit
    ) : RecyclerView.Adapter<Top10VodAdapter.VH>() {

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val imgNumber: ImageView = v.findViewById(R.id.img_number)
            val imgCover: ImageView = v.findViewById(R.id.img_cover)

            // ✅ rating (estrela + nota), se existir no layout
            val txtRating: TextView? = try { v.findViewById(R.id.txt_rating) } catch (_: Exception) { null }
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val v = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.item_top10_number, parent, false)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val vod = items[position]
            val ctx = holder.itemView.context

            // The position is mapped to a 1-based rank capped at 10. Position 0 uses number_1, and
            // any position past 9 reuses number_10.
            val index = (position + 1).coerceIn(1, 10)
            // Looks up the drawable by name at run time. getIdentifier returns 0 when the drawable
            // does not exist.
            val resId = ctx.resources.getIdentifier(
                "number_$index",
                "drawable",
                ctx.packageName
            )
            // When the lookup gives 0, the image view keeps whatever it showed before.
            if (resId != 0) holder.imgNumber.setImageResource(resId)

            // ✅ Rating: mostra estrela + nota se existir e não for "null"
            val rating = vod.rating?.trim().orEmpty()
            // txtRating is null when the item layout has no txt_rating, and then rating display is
            // skipped.
            if (holder.txtRating != null) {
                // A missing rating, a blank rating, and the literal text "null" in any case all
                // hide the badge.
                if (rating.isNotEmpty() && !rating.equals("null", true)) {
                    holder.txtRating.visibility = View.VISIBLE
                    holder.txtRating.text = "★ $rating"
                } else {
                    holder.txtRating.visibility = View.GONE
                }
            }

            val icon = vod.streamIcon?.trim().orEmpty()
            // The same "null" text rule applies to the icon URL. Picasso shows the placeholder
            // while loading and also on error.
            if (icon.isNotEmpty() && !icon.equals("null", true)) {
                Picasso.get()
                    .load(icon)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .fit()
                    .centerCrop()
                    .into(holder.imgCover)
            } else {
                holder.imgCover.setImageResource(R.drawable.ic_placeholder)
            }

            // Focus and click are set on the cover, not on the item root.
            holder.imgCover.isFocusable = true
            holder.imgCover.setOnClickListener { onClick(vod) }

            holder.imgCover.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    onClick(vod)
                    true
                } else false
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Swaps the whole list and redraws every item.
         */
        fun updateData(newItems: List<VodStream>) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Returns unless V3 is active and rv_last_movies exists.
     */
    private fun setupMoviesIfV3() {
        if (!isV3) return
        val rv = v3?.rvLastMovies ?: return

        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Clicking a cover opens the movie details. Focusing a cover copies that movie into the
        // hero banner.
        v3MoviesAdapter = LastMoviesV3Adapter(
            emptyList(),
            onClick = { vod ->
                val i = Intent(this, FilmeDetalhesActivity::class.java).apply {
                    putExtra("extra_vod_name", vod.name)
                    putExtra("extra_vod_id", vod.streamId)
                    putExtra("extra_vod_ext", vod.containerExtension)
                }
                startActivity(i)
            },
            onFocus = { vod ->
                updateHeroV3(vod)
            }
        )

        // The adapter must be attached before updateMoviesV3, which reads it back from
        // v3MoviesAdapter.
        rv.adapter = v3MoviesAdapter

        // Fills the row from data already loaded, and sets the hero to the first entry.
        updateMoviesV3()

        // ✅ Foco inicial na capa do primeiro item
        rv.post {
            // Focus goes to the cover and not to the item root, because LastMoviesV3Adapter makes
            // only the cover focusable.
            rv.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<View>(R.id.img_cover)
                ?.requestFocus()
        }
    }

    /**
     * Internal so other code in the module can refresh the row. It returns until setupMoviesIfV3
     * has created the adapter.
     */
    internal fun updateMoviesV3() {
        if (!isV3) return
        val adapter = v3MoviesAdapter ?: return

        val base = if (vodStreamsAll.isNotEmpty())
            vodStreamsAll
        else
            AppStorage.vodStreams ?: emptyList()

        if (base.isEmpty()) return

        // Picks up to 80 movies added in the last 60 days, or with no usable added time, newest
        // first.
        val recent = getRecentVodStreams(base, days = 60, limit = 80)
        adapter.updateData(recent)

        // The movie row sets the hero here straight away. The series row sets it only when a cover
        // gains focus.
        if (recent.isNotEmpty()) updateHeroV3(recent[0])
    }



    /**
     * Fills the V3 banner from one movie: title, a rating-and-date line, synopsis and background.
     * Each view write has its own try, so a missing view does not stop the rest.
     */
    private fun updateHeroV3(vod: VodStream) {
        if (!isV3) return

        // Título
        try { v3?.txtTitle?.text = vod.name?.trim().orEmpty() } catch (_: Exception) {}

        // Rating / data
        val rating = vod.rating?.trim().orEmpty()
        val added = vod.added?.trim().orEmpty()

        // parseAddedMillis gives 0 for an empty or non-numeric added value, and then no date is
        // shown.
        val addedTs = parseAddedMillis(added)
        val addedStr = if (addedTs > 0L) {
            try { SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(addedTs)) } catch (_: Exception) { "" }
        } else ""

        // Linha (rating + data)
        try {
            // For example, rating "7.5" and a valid added time give "★ 7.5   •   Adicionado: "
            // followed by the date. With neither value, ifBlank sets a single space.
            val line = buildString {
                if (rating.isNotEmpty() && !rating.equals("null", true)) append("★ ").append(rating)
                if (addedStr.isNotEmpty()) {
                    if (isNotEmpty()) append("   •   ")
                    append("Adicionado: ").append(addedStr)
                }
            }.ifBlank { " " }
            v3?.txtGenres?.text = line
        } catch (_: Exception) {}

        // Sinopse ("plot" ou, na falta dele, "description")
        val sinopse = when {
            // plot is used first, then description. Both are skipped when empty or equal to
            // "null", and the fixed text is used when neither remains.
            !vod.plot.isNullOrEmpty() && !vod.plot.equals("null", true) -> vod.plot
            !vod.description.isNullOrEmpty() && !vod.description.equals("null", true) -> vod.description
            else -> "Sinopse indisponível. Pressione OK para ver detalhes."
        }

        // The cast and director fields are cleared, since this movie path sets no value for them.
        try { v3?.txtDesc?.text = sinopse } catch (_: Exception) {}
        // VOD não tem cast/director -> limpa bloco direito
        try { v3?.txtCast?.text = "" } catch (_: Exception) {}
        try { v3?.txtDirector?.text = "" } catch (_: Exception) {}

        // Fundo (capa)
        try {
            // A background URL that is empty or "null" shows the fundo drawable. So does any
            // exception raised while loading.
            val icon = vod.streamIcon?.trim().orEmpty()
            if (icon.isNotEmpty() && !icon.equals("null", true)) {
                Picasso.get()
                    .load(icon)
                    .placeholder(R.drawable.fundo)
                    .error(R.drawable.fundo)
                    .fit()
                    .centerCrop()
                    .into(v3?.imgBg)
            } else {
                v3?.imgBg?.setImageResource(R.drawable.fundo)
            }
        } catch (_: Exception) {
            try { v3?.imgBg?.setImageResource(R.drawable.fundo) } catch (_: Exception) {}
        }
    }
    /**
     * Returns the added time in milliseconds, or 0 when the text is empty or not a whole number.
     */
    private fun parseAddedMillis(added: String?): Long {
        val v = added?.trim().orEmpty()
        if (v.isEmpty()) return 0L

        // suporta "1700000000" (segundos) e "1700000000000" (ms)
        val num = v.toLongOrNull() ?: return 0L
        return when {
            // Only ten-digit values count as seconds. For example, 1700000000 becomes
            // 1700000000000, while 999999999 or a 13-digit value is returned unchanged.
            num in 1_000_000_000L..9_999_999_999L -> num * 1000L // segundos -> ms
            else -> num
        }
    }

    /**
     * Sorts newest first and keeps entries inside the window, plus entries whose time parses to 0,
     * then takes at most limit of them.
     */
    private fun getRecentVodStreams(
        list: List<VodStream>,
        days: Int = 30,
        limit: Int = 100
    ): List<VodStream> {
        val now = System.currentTimeMillis()
        // For example, days = 30 gives 2,592,000,000 ms, so the threshold is now minus that.
        val windowMs = 1000L * 60L * 60L * 24L * days
        val threshold = now - windowMs

        // A parsed time of 0 sorts below every valid time, so undated entries come after dated
        // ones. A negative value fails both filter tests and is dropped.
        return list
            .asSequence()
            .sortedByDescending { parseAddedMillis(it.added) }
            .filter { parseAddedMillis(it.added) >= threshold || parseAddedMillis(it.added) == 0L }
            .take(limit)
            .toList()
    }

    /**
     * Horizontal latest-movies row for V3. Only the cover takes focus. Focusing a cover calls
     * onFocus, and centre, enter or a click calls onClick.
     */
    private class LastMoviesV3Adapter(
        private var items: List<VodStream>,
        private val onClick: (VodStream) -> Unit,
        private val onFocus: (VodStream) -> Unit
    ) : RecyclerView.Adapter<LastMoviesV3Adapter.VH>() {

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val imgCover: ImageView = v.findViewById(R.id.img_cover)
            /**
             * txtRating is null when item_v3_last_movie has no txt_rating.
             */
            val txtRating: TextView? = try { v.findViewById(R.id.txt_rating) } catch (_: Exception) { null }
        }

        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val v = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.item_v3_last_movie, parent, false)
            return VH(v)
        }

        /**
         * The rating badge and cover follow the same "null" text and placeholder rules as the Top
         * 10 row.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            val vod = items[position]

            // badge rating
            val rating = vod.rating?.trim().orEmpty()
            if (holder.txtRating != null) {
                if (rating.isNotEmpty() && !rating.equals("null", true)) {
                    holder.txtRating.visibility = View.VISIBLE
                    holder.txtRating.text = "★ $rating"
                } else {
                    holder.txtRating.visibility = View.GONE
                }
            }

            val icon = vod.streamIcon?.trim().orEmpty()
            if (icon.isNotEmpty() && !icon.equals("null", true)) {
                Picasso.get()
                    .load(icon)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .fit()
                    .centerCrop()
                    .into(holder.imgCover)
            } else {
                holder.imgCover.setImageResource(R.drawable.ic_placeholder)
            }

            // ✅ IMPORTANTE: item só “contêiner” (sem foco)
            holder.itemView.isFocusable = false

            // ✅ APENAS A CAPA/IMAGEM é o “selecionável”
            holder.imgCover.isFocusable = true
            // The cover can also take focus in touch mode, so the focus listener below fires there
            // too.
            holder.imgCover.isFocusableInTouchMode = true

            // atualiza hero quando a capa ganhar foco
            holder.imgCover.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) onFocus(vod)
            }

            // click na capa (D-pad center / enter)
            holder.imgCover.setOnClickListener { onClick(vod) }
            holder.imgCover.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    onClick(vod)
                    true
                } else false
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Replaces the list and redraws every item. The hero is not updated here.
         */
        fun updateData(newItems: List<VodStream>) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Returns unless V3 is active and rv_last_series exists.
     */
    private fun setupSeriesIfV3() {
        if (!isV3) return
        val rv = v3?.rvLastSeries ?: return

        rv.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

        // Clicking opens InfoSeriesActivity with the whole Series as the "serie" extra. putExtra
        // accepts it only because Series is Serializable or Parcelable.
        v3SeriesAdapter = LastSeriesV3Adapter(
            items = emptyList(),
            onClick = { serie ->
                val i = Intent(this, InfoSeriesActivity::class.java)
                i.putExtra("serie", serie)
                startActivity(i)
            },
            onFocus = { serie -> updateHeroV3Series(serie) }
        )

        rv.adapter = v3SeriesAdapter

        // Fills the row from data already loaded. The hero stays on the movie until a series cover
        // gains focus.
        updateSeriesV3()

        // foco inicial na capa do primeiro item
        rv.post {
            rv.findViewHolderForAdapterPosition(0)?.itemView
                ?.findViewById<View>(R.id.img_cover)
                ?.requestFocus()
        }
    }

    /**
     * Internal so other code in the module can refresh the row. It prefers seriesAll and falls
     * back to AppStorage.series.
     */
    internal fun updateSeriesV3() {
        if (!isV3) return
        val adapter = v3SeriesAdapter ?: return

        val base = if (seriesAll.isNotEmpty())
            seriesAll
        else
            AppStorage.series ?: emptyList()

        if (base.isEmpty()) return

        // Picks up to 60 series dated within the last 60 days, or with no usable date, newest
        // first.
        val recent = getRecentSeriesAdded(base, days = 60, limit = 60)
        adapter.updateData(recent)

        // o hero das séries é atualizado no onFocus do adapter.
    }
    /**
     * Fills the V3 banner from one series. It adds genre to the info line and fills cast and
     * director, which the movie path leaves blank.
     */
    private fun updateHeroV3Series(serie: Series) {
        if (!isV3) return

        // Título
        try { v3?.txtTitle?.text = serie.name.trim() } catch (_: Exception) {}

        // Rating / data
        val rating = serie.rating?.trim().orEmpty()

        // Uses lastModified first and releaseDate second. See parseSeriesAddedMillis.
        val addedTs = parseSeriesAddedMillis(serie)
        val addedStr = if (addedTs > 0L) {
            try { SimpleDateFormat("dd/MM/yyyy", Locale("pt", "BR")).format(Date(addedTs)) } catch (_: Exception) { "" }
        } else ""

        // Linha (rating + gênero + data)
        try {
            // For example, rating "8", genre "Drama" and a valid date give "★ 8   •   Drama   •
            // Adicionado: " followed by the date. Separators are added only between parts that are
            // present.
            val line = buildString {
                if (rating.isNotEmpty() && !rating.equals("null", true)) {
                    append("★ ").append(rating)
                }

                val genero = serie.genre?.trim().orEmpty()
                if (genero.isNotEmpty() && !genero.equals("null", true)) {
                    if (isNotEmpty()) append("   •   ")
                    append(genero)
                }

                if (addedStr.isNotEmpty()) {
                    if (isNotEmpty()) append("   •   ")
                    append("Adicionado: ").append(addedStr)
                }
            }.ifBlank { " " }

            v3?.txtGenres?.text = line
        } catch (_: Exception) {}

        // Sinopse
        val sinopse = when {
            // Only plot is checked. If it is empty or "null", the fixed fallback text is shown.
            !serie.plot.isNullOrEmpty() && !serie.plot.equals("null", true) -> serie.plot
            else -> "Sinopse indisponível. Pressione OK para ver detalhes."
        }
        try { v3?.txtDesc?.text = sinopse } catch (_: Exception) {}

        // (se existir no layout) mostra cast/diretor
        try {
            // A blank or "null" value becomes "", which clears text left from an earlier series.
            val cast = serie.cast?.takeIf { !it.isNullOrBlank() && !it.equals("null", true) }.orEmpty()
            v3?.txtCast?.text = cast
        } catch (_: Exception) {}

        try {
            val dir = serie.director?.takeIf { !it.isNullOrBlank() && !it.equals("null", true) }.orEmpty()
            v3?.txtDirector?.text = dir
        } catch (_: Exception) {}

        // Fundo (capa)
        try {
            // cover is trimmed with no null check, so its type is non-null here. An empty or
            // "null" value shows fundo.
            val cover = serie.cover.trim()
            if (cover.isNotEmpty() && !cover.equals("null", true)) {
                Picasso.get()
                    .load(cover)
                    .placeholder(R.drawable.fundo)
                    .error(R.drawable.fundo)
                    .fit()
                    .centerCrop()
                    .into(v3?.imgBg)
            } else {
                v3?.imgBg?.setImageResource(R.drawable.fundo)
            }
        } catch (_: Exception) {
            try { v3?.imgBg?.setImageResource(R.drawable.fundo) } catch (_: Exception) {}
        }
    }

    /**
     * Returns 0 when neither field gives a usable time.
     */
    private fun parseSeriesAddedMillis(serie: Series): Long {
        // lastModified em epoch (segundos ou ms)
        val lm = serie.lastModified?.trim().orEmpty()
        val lmLong = lm.toLongOrNull()
        if (lmLong != null && lmLong > 0L) {
            // A positive lastModified is used as is, or multiplied by 1000 when it has ten digits.
            // For example, 1700000000 becomes 1700000000000.
            return if (lmLong in 1_000_000_000L..9_999_999_999L) lmLong * 1000L else lmLong
        }

        // fallback: releaseDate no formato yyyy-MM-dd
        val rd = serie.releaseDate?.trim().orEmpty()
        if (rd.isNotEmpty() && !rd.equals("null", true)) {
            return try {
                // Parses releaseDate as yyyy-MM-dd in the default time zone, giving local midnight
                // of that day in milliseconds. An unparseable value returns 0.
                val f = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                f.parse(rd)?.time ?: 0L
            } catch (_: Exception) { 0L }
        }

        return 0L
    }

    /**
     * Same selection as getRecentVodStreams, but uses parseSeriesAddedMillis for the time of each
     * series.
     */
    private fun getRecentSeriesAdded(
        list: List<Series>,
        days: Int = 60,
        limit: Int = 60
    ): List<Series> {
        val now = System.currentTimeMillis()
        val windowMs = 1000L * 60L * 60L * 24L * days
        val threshold = now - windowMs

        // Series with time 0 are kept and sort after dated ones. Dated series older than the
        // threshold are dropped before take(limit).
        return list
            .asSequence()
            .sortedByDescending { parseSeriesAddedMillis(it) }
            .filter { s -> val ts = parseSeriesAddedMillis(s); ts == 0L || ts >= threshold }
            .take(limit)
            .toList()
    }

    /**
     * Series version of the V3 movie row. It shares its item layout and its cover-only focus
     * handling.
     */
    private class LastSeriesV3Adapter(
        private var items: List<Series>,
        private val onClick: (Series) -> Unit,
        private val onFocus: (Series) -> Unit
    ) : RecyclerView.Adapter<LastSeriesV3Adapter.VH>() {

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val imgCover: ImageView = v.findViewById(R.id.img_cover)
            val txtRating: TextView? = try { v.findViewById(R.id.txt_rating) } catch (_: Exception) { null }
        }

        /**
         * Inflates the same item layout as LastMoviesV3Adapter, so the movie and series rows look
         * alike.
         */
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): VH {
            val v = android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.item_v3_last_movie, parent, false) // ✅ mesmo layout (horizontal)
            return VH(v)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val serie = items[position]

            val rating = serie.rating?.trim().orEmpty()
            if (holder.txtRating != null) {
                if (rating.isNotEmpty() && !rating.equals("null", true)) {
                    holder.txtRating.visibility = View.VISIBLE
                    holder.txtRating.text = "★ $rating"
                } else {
                    holder.txtRating.visibility = View.GONE
                }
            }

            val cover = serie.cover.trim()
            if (cover.isNotEmpty() && !cover.equals("null", true)) {
                // centerInside fits the whole series cover inside the view, where the movie rows
                // use centerCrop.
                Picasso.get()
                    .load(cover)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .fit()
                    .centerInside()
                    .into(holder.imgCover)
            } else {
                holder.imgCover.setImageResource(R.drawable.ic_placeholder)
            }

            // ✅ item não entra em foco
            holder.itemView.isFocusable = false

            // ✅ somente a capa recebe foco
            holder.imgCover.isFocusable = true
            // The cover can take focus in touch mode, so onFocus also runs there.
            holder.imgCover.isFocusableInTouchMode = true

            // quando ganhar foco atualiza o hero
            holder.imgCover.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) onFocus(serie)
            }

            // clique/enter abre info
            holder.imgCover.setOnClickListener { onClick(serie) }
            holder.imgCover.setOnKeyListener { _, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN &&
                    (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER)
                ) {
                    onClick(serie)
                    true
                } else false
            }
        }

        override fun getItemCount(): Int = items.size

        fun updateData(newItems: List<Series>) {
            items = newItems
            notifyDataSetChanged()
        }
    }

    /**
     * Inflates activity_main_v2 and exposes its views as nullable fields. A missing id gives null
     * instead of failing, and MainActivity calls every field with ?.
     */
    private class HomeLayoutV2(activity: AppCompatActivity) {
        /**
         * Inflated with no parent, so the root's XML layout params are not applied until
         * setContentView attaches it.
         */
        val root: View = activity.layoutInflater.inflate(R.layout.activity_main_v2, null)

        // ✅ ids do activity_main_v2.xml
        val ivExit: ImageView? = root.findViewById(R.id.iv_sair)
        /**
         * The update action is bound to the iv_radio view.
         */
        val ivUpdate: ImageView? = root.findViewById(R.id.iv_radio)
        val ivSettings: ImageView? = root.findViewById(R.id.iv_settings)

        // (opcional) só funciona se o XML tiver iv_change
        val ivChange: ImageView? = try { root.findViewById(R.id.iv_change) } catch (_: Exception) { null }

        // ✅ perfil / avatar
        val ivPerfil: View? = root.findViewById(R.id.perfil)

        // Cards
        val btnLive: View? = root.findViewById(R.id.select_live)
        /**
         * Each card is a plain View. setupNavigation attaches the same blocked-status checks as
         * the other layouts.
         */
        val btnMovie: View? = root.findViewById(R.id.select_movie)
        val btnSeries: View? = root.findViewById(R.id.select_serials)
        val btnSports: View? = root.findViewById(R.id.select_sports)

        // ✅ RecyclerView do TOP 10 (capas que carregam)
        val rvTop10: RecyclerView? = root.findViewById(R.id.rv)

        // Infos do usuário (se existir no XML)
        private val tvMac: TextView? = root.findViewById(R.id.txt_mac_address)
        /**
         * txt_time here is the same view that displayInfo code later passes to the expiry alert
         * helper.
         */
        private val tvExpire: TextView? = root.findViewById(R.id.txt_time)
        private val tvExpDate: TextView? = root.findViewById(R.id.tv_exp_date)

        fun setMacText(text: String) { tvMac?.text = text }
        /**
         * Writes the same text to both expiry views. A view that is missing is skipped.
         */
        fun setExpireText(text: String) {
            tvExpire?.text = text
            tvExpDate?.text = text
        }
    }

    /**
     * Inflates activity_main_v3 and exposes its menu entries, hero banner views and both recent
     * rows as nullable fields.
     */
    private class HomeLayoutV3(activity: AppCompatActivity) {
        val root: View = activity.layoutInflater.inflate(R.layout.activity_main_v3, null)

        // Menu (ids reais)
        val lyPesquisa: View? = root.findViewById(R.id.lyPesquisa)
        val lyLive: View?     = root.findViewById(R.id.lyLive)
        val lyMovie: View?    = root.findViewById(R.id.lyMovie)
        val lySeries: View?   = root.findViewById(R.id.lySeries)
        val lyKids: View?     = root.findViewById(R.id.lyKids)

        val lyEsporteCanais: View?  = root.findViewById(R.id.lyEsporteCanais)
        val lyEsporteCanais1: View? = root.findViewById(R.id.lyEsporteCanais1)

        val lyNovelas: View?     = root.findViewById(R.id.lyNovelas)
        val lyAtualizar: View?   = root.findViewById(R.id.lyAtualizar)
        val lyChange: View?      = root.findViewById(R.id.lyChange)
        val lyAgenda: View?      = root.findViewById(R.id.lyAgenda)

        val lyExit: View?        = root.findViewById(R.id.lyExit)
        // ✅ hero (banner)
        val imgBg: ImageView?        = root.findViewById(R.id.img_bg)
        val txtTitle: TextView?      = root.findViewById(R.id.txt_title)
        val txtDesc: TextView?       = root.findViewById(R.id.txt_desc)
        val txtGenres: TextView?     = root.findViewById(R.id.txt_genres)
        val txtCast: TextView?       = root.findViewById(R.id.txt_cast)
        val txtDirector: TextView?   = root.findViewById(R.id.txt_director)
        val txtClock: TextView?      = root.findViewById(R.id.txt_clock)

        // ✅ últimos filmes / séries
        val rvLastMovies: RecyclerView? = root.findViewById(R.id.rv_last_movies)
        /**
         * Null when the V3 XML has no rv_last_series, and then setupSeriesIfV3 returns early.
         */
        val rvLastSeries: RecyclerView? = try { root.findViewById(R.id.rv_last_series) } catch (_: Exception) { null }

        // perfil / infos
        private val tvMac: TextView?     = root.findViewById(R.id.txt_mac_address)
        private val tvExpire: TextView?  = root.findViewById(R.id.txt_time)
        private val tvExpDate: TextView? = root.findViewById(R.id.tv_exp_date)

        fun setMacText(text: String) { tvMac?.text = text }
        /**
         * As in V2, the same text goes to both txt_time and tv_exp_date.
         */
        fun setExpireText(text: String) {
            tvExpire?.text = text
            tvExpDate?.text = text
        }
    }
}
