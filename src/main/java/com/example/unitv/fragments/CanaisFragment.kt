/*
 * Drives a live-TV screen with four parts: a category column, a channel list that can be swapped
 * for a category picker, a preview player, and a program guide for the channel on screen.
 * Categories and filtered channels come from the activity-scoped MainViewModel. Choosing the
 * synthetic favorites entry filters channels locally against stored favorite IDs; choosing any
 * other category asks the view model to filter. Clicking a new channel starts preview playback
 * through PlayerManager and starts a guide request, with a PIN check first for adult channel
 * names. Clicking the channel already in preview hands the shared player to PlayerActivity and
 * takes it back in the result callback. The flags uiMode, pendingFocusToChannels and
 * mostrandoFavoritos decide which list is shown and when focus moves.
 */
package com.example.unitv.fragments

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Base64
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.unitv.PlayerManager
import com.example.unitv.R
import com.example.unitv.activities.CanaisActivity
import com.example.unitv.activities.FilmesActivity
import com.example.unitv.activities.PlayerActivity
import com.example.unitv.activities.SeriesActivity
import com.example.unitv.adapters.CanalAdapter
import com.example.unitv.adapters.CategoriaAdapter
import com.example.unitv.adapters.Categorizable
import com.example.unitv.databinding.FragmentCanaisBinding
import com.example.unitv.models.EpgListing
import com.example.unitv.models.LiveCategory
import com.example.unitv.models.LiveStream
import com.example.unitv.network.RetrofitClient
import com.example.unitv.player.PlayerHolder
import com.example.unitv.utils.AppStorage
import com.example.unitv.utils.FavoritesManager
import com.example.unitv.utils.PinProtector
import com.example.unitv.utils.XmltvEpgParser
import com.example.unitv.viewmodel.MainViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Views are reached only through binding, which is valid between onCreateView and onDestroyView.
 * Callbacks that can run after that check _binding or view first.
 */
class CanaisFragment : Fragment() {

    /**
     * Null outside the view lifecycle. Reading binding while it is null throws, so late callbacks
     * must test _binding or view before using it.
     */
    private var _binding: FragmentCanaisBinding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the host activity, so this fragment reads the same categories and filtered streams
     * as the activity.
     */
    private val viewModel: MainViewModel by activityViewModels()

    /**
     * categoriaAdapter feeds the side column. categoriasNaListaAdapter feeds the picker, which
     * temporarily takes the place of canalAdapter in recyclerCanais.
     */
    private lateinit var categoriaAdapter: CategoriaAdapter
    private lateinit var categoriasNaListaAdapter: CategoriaAdapter
    private lateinit var canalAdapter: CanalAdapter
    /**
     * Holds the favorites entry at index 0, then the live categories, and is rebuilt on each
     * categories emission. Its indices match categoriaAdapter's, and
     * atualizarTopoComCategoriaSelecionada relies on that when it scrolls by index.
     */
    private var listaCategorizable: List<Categorizable> = emptyList()

    private lateinit var playerManager: PlayerManager
    /**
     * Primary and fallback URLs of the channel last started, passed to PlayerActivity. While this
     * is null, a second click on the previewed channel does nothing.
     */
    private var currentStreamUrls: Pair<String, String>? = null
    private var categoriaSelecionada: Categorizable? = null

    /**
     * A click on a channel with this streamId opens full screen instead of restarting playback.
     * onResume replays this channel when the player is missing.
     */
    private var canalAtualPreview: LiveStream? = null
    private var canalSelecionadoNoTopo: LiveStream? = null

    /**
     * True while PlayerActivity holds the player, so onPause and onStop neither pause nor release
     * it. The launcher result clears it.
     */
    private var launchingFullscreen = false

    // Quando true, a próxima lista de canais exibida deve receber foco automaticamente
    private var pendingFocusToChannels: Boolean = false

    // Controle de favoritos
    private var mostrandoFavoritos: Boolean = false
    /**
     * Sentinel id for the synthetic favorites entry. isFavoritosCategoria also accepts any
     * category whose name equals FAVORITOS_NOME, ignoring case.
     */
    val FAVORITOS_ID = "-1"
    val FAVORITOS_NOME = "Favoritos"

    /**
     * In CHANNELS, recyclerCanais shows canalAdapter. In CATEGORY_PICKER it shows
     * categoriasNaListaAdapter, and the focus helpers and the non-favorites list update stand
     * back.
     */
    private var uiMode = UiMode.CHANNELS

    // The EPG request of the channel shown; a newer channel cancels it.
    private var epgJob: Job? = null

    // Retorno da tela cheia: devolve o player para a prévia e retoma a reprodução
    private val playerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (_binding == null) return@registerForActivityResult

            // Cleared first, so that later pause and stop events in this fragment pause and
            // release the player again.
            launchingFullscreen = false

            // Moves the shared player's output from PlayerActivity's view back to the preview
            // view.
            PlayerHolder.player?.let { player ->
                PlayerView.switchTargetView(player, null, binding.exoPlayerView)
            }

            // The extra defaults to -1 when it is missing, and that case only resumes playback
            // where the player stands. For example, a returned 125000 seeks to 2:05 and then
            // plays.
            if (result.resultCode == Activity.RESULT_OK) {
                val pos = result.data?.getLongExtra("extra_return_position", -1L) ?: -1L
                if (pos >= 0L) {
                    binding.exoPlayerView.player?.seekTo(pos)
                    binding.exoPlayerView.player?.play()
                } else {
                    playerManager.play()
                }
            } else {
                playerManager.play()
            }

            // Puts focus back on the selected channel row, which is the usual state after
            // returning from full screen.
            focarCanalSelecionado()
        }

    /**
     * Posted so the focus request runs after any pending layout. Does nothing once the view is
     * gone.
     */
    private fun manterFocoNaListaCanais() {
        if (_binding == null) return
        binding.recyclerCanais.post { binding.recyclerCanais.requestFocus() }
    }

    // Foca o canal selecionado na lista; sem seleção, foca o primeiro canal
    private fun focarCanalSelecionado() {
        if (_binding == null) return
        if (uiMode != UiMode.CHANNELS) return   // NÃO mexe no foco se estiver no seletor

        // Posted so that a just-updated list has laid out. The row is scrolled into view first,
        // and looked up 50 ms later, because findViewHolderForAdapterPosition returns null for
        // rows not yet bound. If the row is still unbound then, focus stays where it was.
        binding.recyclerCanais.post {
            val pos = canalAdapter.selectedPosition
            if (pos != RecyclerView.NO_POSITION) {
                val lm = binding.recyclerCanais.layoutManager
                (lm as? LinearLayoutManager)?.scrollToPosition(pos)
                binding.recyclerCanais.postDelayed({
                    val holder = binding.recyclerCanais.findViewHolderForAdapterPosition(pos)
                    holder?.itemView?.requestFocus()
                }, 50)
            } else {
                focarPrimeiroCanal()
            }
        }
    }

    private var spinnerAnim: AnimationDrawable? = null

    /**
     * Sets the frame animation only once. spinnerAnim stays null if the background is not an
     * AnimationDrawable, and the ?. calls elsewhere then do nothing.
     */
    private fun initSpinnerDrawableIfNeeded() {
        // Segurança: se a view já morreu, não tente usar binding (isso explode)
        val b = _binding ?: return

        if (spinnerAnim != null) return

        b.progressBar.setBackgroundResource(R.drawable.loading_spinner)
        spinnerAnim = b.progressBar.background as? AnimationDrawable
    }

    private fun showSpinner() {
        // Garante inicialização (se a view ainda existe)
        initSpinnerDrawableIfNeeded()

        binding.progressBar.visibility = View.VISIBLE
        // Stopping and selecting frame 0 before start makes the animation restart from its first
        // frame even when it was already running.
        spinnerAnim?.stop()
        spinnerAnim?.selectDrawable(0)
        spinnerAnim?.start()
    }

    /**
     * Reads binding, so it may only run while the view exists.
     */
    private fun hideSpinner() {
        spinnerAnim?.stop()
        binding.progressBar.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCanaisBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The spinner starts hidden. The isLoading observer shows it while the view model loads.
        initSpinnerDrawableIfNeeded()
        hideSpinner()

        // playerManager is lateinit. It must be assigned before channel clicks, onResume or the
        // lifecycle callbacks reach it.
        setupPlayerManager()

        setupRecyclerViews()
        // Runs after setupRecyclerViews because the observers call the lateinit adapters.
        observeViewModel()

        binding.btnFav.setOnClickListener { toggleFavoriteForSelectedChannel() }

        binding.txtLive.setOnClickListener {
            startActivity(Intent(requireContext(), CanaisActivity::class.java))
        }
        binding.txtMovie.setOnClickListener {
            startActivity(Intent(requireContext(), FilmesActivity::class.java))
        }
        binding.txtSeries.setOnClickListener {
            startActivity(Intent(requireContext(), SeriesActivity::class.java))
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. It checks in order:
        // close the picker; finish if hosted by one of the three listed activities; pop the back
        // stack; and only at the root, ask before finishing the task.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {

                    if (uiMode == UiMode.CATEGORY_PICKER) {
                        sairDoSeletorCategorias()
                        return
                    }

                    val act = requireActivity()

                    // The host is matched by its fully qualified class name as a string. Renaming
                    // one of these activities therefore makes the check false for it.
                    val isHostActivity = act.javaClass.name in listOf(
                        "com.example.unitv.activities.CanaisActivity",
                        "com.example.unitv.activities.FilmesActivity",
                        "com.example.unitv.activities.SeriesActivity"
                    )

                    if (isHostActivity) {
                        act.finish()
                        return
                    }

                    if (parentFragmentManager.backStackEntryCount > 0) {
                        parentFragmentManager.popBackStack()
                    } else {
                        // finishAffinity finishes this activity and every activity below it in the
                        // same task.
                        AlertDialog.Builder(requireContext())
                            .setTitle("Sair")
                            .setMessage("Tem certeza que deseja sair do aplicativo?")
                            .setPositiveButton("Sim") { _, _ -> requireActivity().finishAffinity() }
                            .setNegativeButton("Não") { dialog, _ -> dialog.dismiss() }
                            .show()
                    }
                }
            }
        )
    }

    /**
     * Creates the PlayerManager bound to the preview view and wires its ready and error callbacks.
     */
    private fun setupPlayerManager() {
        // 1. Instancia o Gerenciador
        playerManager = PlayerManager(requireContext(), binding.exoPlayerView)

        // 2. Configurações Visuais
        binding.exoPlayerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL
        // The preview has no on-screen controls. A second click on the same channel is what
        // reaches full screen.
        binding.exoPlayerView.useController = false

        // 3. Setup de Callbacks
        playerManager.onPlaybackReady = {
            binding.progressBar.visibility = View.GONE
            hideSpinner()

            // Re-registra o player no holder para outras telas (como FullScreen) pegarem
            (binding.exoPlayerView.player as? ExoPlayer)?.let {
                // PlayerActivity takes the player from PlayerHolder, so the player in the view is
                // registered again every time playback becomes ready.
                PlayerHolder.player = it
            }
        }

        // Hides the spinner and shows the message that PlayerManager passes in.
        playerManager.onPlaybackError = { msg ->
            binding.progressBar.visibility = View.GONE
            hideSpinner()
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the three adapters and the D-pad navigation between the category column and the
     * channel list.
     */
    private fun setupRecyclerViews() {
        // --- ADAPTER ESPECIAL PARA O TOPO/MENU ---
        categoriaAdapter = CategoriaAdapter(emptyList()) { categoria ->
            if (isFavoritosCategoria(categoria)) {
                // Favorites are filtered here, not by the view model. The base is AppStorage's
                // full channel list when it has entries, otherwise the view model's last filtered
                // list.
                mostrandoFavoritos = true
                // pega lista já carregada (fonte de verdade) ou do VM
                val base = AppStorage.canais.takeIf { it.isNotEmpty() }
                    ?: viewModel.filteredStreams.value.orEmpty()
                aplicarFiltroFavoritos(base)
                categoriaSelecionada = categoria
            } else {
                mostrandoFavoritos = false
                // For other categories the view model filters, and its next filteredStreams
                // emission fills canalAdapter.
                viewModel.selectCategory(categoria)
                categoriaSelecionada = categoria
            }

            // ✅ quando a lista voltar filtrada, foca no canal selecionado
            pendingFocusToChannels = true

            // Focus moves to the list at once. pendingFocusToChannels then lets the
            // filteredStreams observer focus the selected row once the new list arrives.
            binding.recyclerCanais.post { binding.recyclerCanais.requestFocus() }
        }
        binding.recyclerCategorias.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerCategorias.adapter = categoriaAdapter


        // --- ADAPTER DE CATEGORIAS (MODO LISTA / DROPDOWN) ---
        categoriasNaListaAdapter = CategoriaAdapter(emptyList()) { categoria ->

            if (isFavoritosCategoria(categoria)) {
                mostrandoFavoritos = true
                val base = AppStorage.canais.takeIf { it.isNotEmpty() }
                    ?: viewModel.filteredStreams.value.orEmpty()
                aplicarFiltroFavoritos(base)
                categoriaSelecionada = categoria
            } else {
                mostrandoFavoritos = false
                viewModel.selectCategory(categoria)
                categoriaSelecionada = categoria
            }

            // ✅ foco só vai para a lista depois que ela chegar filtrada
            pendingFocusToChannels = true

            // ✅ sai do seletor e mostra a lista
            sairDoSeletorCategorias()
        }

        // --- ADAPTER DE CANAIS ---
        canalAdapter = CanalAdapter(
            emptyList(),
            onCanalClick = { canal ->
                if (canalAtualPreview != null && canal.streamId == canalAtualPreview!!.streamId) {
                    // Reached only on a second click on the channel in preview, and only after
                    // URLs were built for it.
                    currentStreamUrls?.let { (primary, fallback) ->
                        focarCanalSelecionado()
                        // Set before the activity starts, so the pause and stop that follow skip
                        // pausing and releasing the player.
                        launchingFullscreen = true

                        // Detaches the player from the preview so PlayerActivity can attach it to
                        // its own view. The launcher callback reattaches it here.
                        PlayerHolder.player?.let { player ->
                            PlayerView.switchTargetView(player, binding.exoPlayerView, null)
                        }

                        val intent = Intent(activity, PlayerActivity::class.java).apply {
                            putExtra("extra_primary_url", primary)
                            putExtra("extra_fallback_url", fallback)
                            // Passes the current position so full screen continues from where the
                            // preview was, or from 0 when the view has no player.
                            putExtra("extra_start_position", binding.exoPlayerView.player?.currentPosition ?: 0L)
                        }
                        playerLauncher.launch(intent)
                    }
                } else {
                    // --- VERIFICAÇÃO DE PIN ---
                    if (PinProtector.canalEhAdulto(canal.name)) {
                        // Playback, the preview record and focus change only when access is
                        // granted. A wrong PIN leaves the current preview playing.
                        PinProtector.solicitarPin(requireActivity()) { acessoPermitido ->
                            if (acessoPermitido) {
                                reproduzirCanal(canal)
                                // Recording the channel makes the next click on it open full
                                // screen.
                                canalAtualPreview = canal
                                atualizarTopoComCategoriaSelecionada()
                                focarCanalSelecionado()
                            } else {
                                Toast.makeText(context, "PIN incorreto. Acesso negado.", Toast.LENGTH_SHORT).show()
                            }
                        }
                    } else {
                        reproduzirCanal(canal)
                        canalAtualPreview = canal
                        atualizarTopoComCategoriaSelecionada()
                        focarCanalSelecionado()
                    }
                }
            },
            onFavoriteToggled = { _, _ ->
                if (mostrandoFavoritos) {
                    // While favorites are shown, toggling a star from a row filters again, so a
                    // channel just unfavorited drops out of the list.
                    val base = AppStorage.canais.takeIf { it.isNotEmpty() }
                        ?: viewModel.filteredStreams.value.orEmpty()
                    aplicarFiltroFavoritos(base)
                }
            }
        )

        binding.recyclerCanais.layoutManager = LinearLayoutManager(context)
        binding.recyclerCanais.adapter = canalAdapter

        // Only ACTION_DOWN is handled. LEFT always goes to the categories. UP goes there only when
        // the first fully visible row is 0 or when no row is fully visible (-1). Other keys return
        // false and keep their default handling.
        binding.recyclerCanais.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false

            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                binding.recyclerCategorias.requestFocus()
                return@setOnKeyListener true
            }

            if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
                val lm = binding.recyclerCanais.layoutManager as LinearLayoutManager
                val pos = lm.findFirstCompletelyVisibleItemPosition()
                if (pos <= 0) {
                    binding.recyclerCategorias.requestFocus()
                    return@setOnKeyListener true
                }
            }
            false
        }

        // Quando estiver na lista de categorias: DPAD_RIGHT volta pra lista de canais
        binding.recyclerCategorias.setOnKeyListener { _, keyCode, event ->
            if (event.action != KeyEvent.ACTION_DOWN) return@setOnKeyListener false
            // RIGHT returns from the category column to the channel list. Every other key keeps
            // its default handling.
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                binding.recyclerCanais.requestFocus()
                true
            } else false
        }
        // A click on the category column opens the picker inside recyclerCanais.
        binding.recyclerCategorias.setOnClickListener {
            entrarNoSeletorCategorias()
        }
    }

    /**
     * Wires the four LiveData sources to the lists, the spinner and error toasts. Each source is
     * bound to the view lifecycle.
     */
    private fun observeViewModel() {
        viewModel.categories.observe(viewLifecycleOwner) { categorias ->
            val somenteLive = categorias.filterIsInstance<LiveCategory>()

            listaCategorizable = mutableListOf<Categorizable>().apply {
                // The synthetic favorites entry always sits at index 0.
                add(object : Categorizable {
                    override val categoryId: String = FAVORITOS_ID
                    override val categoryName: String = FAVORITOS_NOME
                })
                addAll(somenteLive)
            }

            categoriaAdapter.updateData(listaCategorizable)

            // seleciona padrão (posição 1 após Favoritos)
            if (categoriaSelecionada == null && listaCategorizable.isNotEmpty()) {
                // Defaults to index 1, the first live category, so a fresh start shows real
                // channels. With no live categories, index 0 selects favorites. This runs only
                // while nothing is selected, so later emissions keep the user's choice.
                val index = if (listaCategorizable.size > 1) 1 else 0
                val selecionada = listaCategorizable[index]
                categoriaSelecionada = selecionada

                if (isFavoritosCategoria(selecionada)) {
                    mostrandoFavoritos = true
                    // Called with no base, so it filters the view model's current filteredStreams.
                    aplicarFiltroFavoritos()
                } else {
                    mostrandoFavoritos = false
                    viewModel.selectCategory(selecionada)
                }
            }

            atualizarTopoComCategoriaSelecionada()
        }

        viewModel.filteredStreams.observe(viewLifecycleOwner) { canais ->
            binding.recyclerCanais.post {

                if (mostrandoFavoritos) {
                    // In favorites mode the emission is not shown as it is. The full stored list,
                    // or this emission when AppStorage is empty, is filtered down to favorite IDs.
                    val fonte = AppStorage.canais.takeIf { it.isNotEmpty() } ?: canais
                    aplicarFiltroFavoritos(fonte)

                    // foco: quando voltar do seletor, foca o canal selecionado
                    if (pendingFocusToChannels && uiMode == UiMode.CHANNELS) {
                        binding.recyclerCanais.post {
                            focarCanalSelecionado()
                            // Cleared after the focus attempt, so only the first list after a
                            // selection takes focus.
                            pendingFocusToChannels = false
                        }
                    }
                } else {
                    // ✅ só atualiza a lista se estiver no modo canais
                    if (uiMode == UiMode.CHANNELS) {
                        // While the picker occupies recyclerCanais this update is skipped.
                        // canalAdapter keeps its older list until a later emission arrives in
                        // CHANNELS mode.
                        canalAdapter.updateData(canais)

                        // ✅ foco: quando voltar do seletor, foca o canal selecionado
                        if (pendingFocusToChannels) {
                            binding.recyclerCanais.post {
                                focarCanalSelecionado()
                                pendingFocusToChannels = false
                            }
                        }
                    }
                }


            }
        }

        // Toggles the progress view and the spinner together with the view model's loading state.
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
            if (isLoading) showSpinner() else hideSpinner()
        }


        // Shows each error the view model publishes as a long toast.
        viewModel.error.observe(viewLifecycleOwner) { error ->
            Toast.makeText(context, error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sets uiMode first, so the focus helpers and the filteredStreams observer leave the list
     * alone while it holds categories.
     */
    private fun entrarNoSeletorCategorias() {
        uiMode = UiMode.CATEGORY_PICKER
        // The list shows the categories until sairDoSeletorCategorias puts the channels back.
        categoriasNaListaAdapter.updateData(listaCategorizable)
        binding.recyclerCanais.adapter = categoriasNaListaAdapter
        // Focus goes to the side column, whose RIGHT key moves it into the picker list.
        binding.recyclerCategorias.requestFocus()
    }


    /**
     * Which adapter recyclerCanais holds; see uiMode.
     */
    private enum class UiMode { CHANNELS, CATEGORY_PICKER }

    /**
     * Reattaches canalAdapter with the channels it last held. Focus moves only when
     * pendingFocusToChannels is set, so backing out of the picker without a choice leaves focus
     * alone.
     */
    private fun sairDoSeletorCategorias() {
        uiMode = UiMode.CHANNELS
        binding.recyclerCanais.adapter = canalAdapter

        if (pendingFocusToChannels) {
            binding.recyclerCanais.post {
                binding.recyclerCanais.requestFocus()
            }
        }
    }

    /**
     * Finds the selection by categoryId in listaCategorizable and uses that index in
     * categoriaAdapter. It scrolls the entry to the top and focuses it if its row is bound. After
     * a channel click, focarCanalSelecionado runs next and posts later, so focus ends on the
     * channel.
     */
    private fun atualizarTopoComCategoriaSelecionada() {
        val sel = categoriaSelecionada ?: return
        val pos = listaCategorizable.indexOfFirst { it.categoryId == sel.categoryId }
        if (pos >= 0) {
            binding.recyclerCategorias.post {
                val lm = binding.recyclerCategorias.layoutManager as? LinearLayoutManager
                lm?.scrollToPositionWithOffset(pos, 0)

                binding.recyclerCategorias.findViewHolderForAdapterPosition(pos)?.itemView?.requestFocus()
            }
        }
    }

    /**
     * Mostra o canal no topo (opcional).
     */
    private fun atualizarTopoComCanal(canal: LiveStream) {
        // Replaces the whole side column with one entry for the channel, using its streamId as the
        // categoryId.
        canalSelecionadoNoTopo = canal
        categoriaAdapter.updateData(listOf(object : Categorizable {
            override val categoryId: String = canal.streamId.toString()
            override val categoryName: String = canal.name
        }))
    }

    // ------------------ Favoritos ------------------
    private fun aplicarFiltroFavoritos(base: List<LiveStream>? = null) {
        // Favorite IDs are strings, so streamId is compared after toString. For example, favorites
        // 12 and 40 over channels 12, 13 and 40 leave 12 and 40 in source order. With no favorites
        // the list becomes empty.
        val fonte = base ?: (viewModel.filteredStreams.value ?: emptyList())
        val favIds = FavoritesManager.getFavoriteLiveIds(requireContext())
        val filtrados = fonte.filter { favIds.contains(it.streamId.toString()) }
        canalAdapter.updateData(filtrados)
    }

    /**
     * Matches either the sentinel id or the name, so a category named like favorites also counts
     * as favorites.
     */
    private fun isFavoritosCategoria(cat: Categorizable): Boolean {
        return cat.categoryId == FAVORITOS_ID ||
                cat.categoryName.equals(FAVORITOS_NOME, ignoreCase = true)
    }

    // ------------------ Player ------------------
    private fun reproduzirCanal(canal: LiveStream) {
        // The old guide is cleared before the new request, so the previous channel's programs do
        // not linger under the new name.
        binding.progressBar.visibility = View.VISIBLE
        showSpinner()

        binding.txtNomeCanal.text = canal.name
        limparEpgInfo()
        buscarEpgParaCanal(canal)

        // Reads the credentials and server from the same preference file that buscarEpgParaCanal
        // uses.
        val prefs = requireActivity().getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        val username = prefs.getString("username", "") ?: ""
        val password = prefs.getString("password", "") ?: ""
        val baseUrl = prefs.getString("baseUrl", "") ?: ""

        // All three values must be non-empty. Otherwise nothing is started and only a toast
        // appears.
        if (username.isNotEmpty() && password.isNotEmpty() && baseUrl.isNotEmpty()) {

            // --- CONSTRUÇÃO DAS URLS (Lógica de Fallback) ---
            // Parseia a URL para manipular o scheme (http/https) e o host
            val uri = Uri.parse(baseUrl)
            // For a baseUrl with scheme http, a host with port 8080 and streamId 7, the primary
            // URL is http, that authority, /live/, the encoded user, the encoded password and
            // 7.m3u8. Any path in baseUrl is dropped. Uri.encode keeps a slash or a space in the
            // credentials from breaking the path.
            val scheme = uri.scheme ?: "http"
            val host = uri.authority ?: ""

            // Define a URL principal baseada na configuração atual (ex: HTTP)
            val primaryUrl = "$scheme://$host/live/${Uri.encode(username)}/${Uri.encode(password)}/${canal.streamId}.m3u8"

            // Define a URL alternativa (se primary for http -> fallback https | se primary https -> mantém https)
            val fallbackScheme = if (scheme == "http") "https" else scheme
            val fallbackUrl = "$fallbackScheme://$host/live/${Uri.encode(username)}/${Uri.encode(password)}/${canal.streamId}.m3u8"

            // Salva as URLs para uso na PlayerActivity (FullScreen)
            currentStreamUrls = Pair(primaryUrl, fallbackUrl)

            // --- DELEGA PARA O PLAYER MANAGER ---
            playerManager.playChannel(canal, username, password, baseUrl)

            // Registra o player atual no PlayerHolder para ser usado na Tela Cheia
            (binding.exoPlayerView.player as? ExoPlayer)?.let { player ->
                PlayerHolder.player = player
            }

            // Keeps focus on the channel that was just started.
            focarCanalSelecionado()

        } else {
            Toast.makeText(context, "Erro nos dados do usuário ou URL.", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Attaches the shared player to the preview view again. If a channel was previewed and the
     * view or the holder has no player, playback is rebuilt with reproduzirCanal; otherwise it
     * just resumes.
     */
    override fun onResume() {
        super.onResume()
        PlayerHolder.player?.let { binding.exoPlayerView.player = it }

        binding.recyclerCanais.post {
            if (canalAtualPreview != null) {
                if (binding.exoPlayerView.player == null || PlayerHolder.player == null) {
                    val canalParaTocar = canalAtualPreview!!
                    reproduzirCanal(canalParaTocar)
                } else {
                    playerManager.play()
                }
            }
            focarCanalSelecionado()
        }
    }

    /**
     * While full screen is launching, the player keeps playing for PlayerActivity.
     */
    override fun onPause() {
        super.onPause()
        if (!launchingFullscreen) {
            playerManager.pause()
        }
    }

    /**
     * Release is skipped while full screen is active, because PlayerActivity is using the same
     * player.
     */
    override fun onStop() {
        super.onStop()
        if (!launchingFullscreen) {
            playerManager.release()
        }
    }

    /**
     * Releases the player even if launchingFullscreen is set. _binding is cleared last, and late
     * callbacks then return early through their _binding or view checks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        spinnerAnim?.stop()
        playerManager.release() // Limpeza final
        _binding = null
    }

    /**
     * Public entry for the host to focus the list. It reads binding, so it must run while the view
     * exists.
     */
    fun requestInitialFocus() {
        binding.recyclerCanais.requestFocus()
    }

    /**
     * Acts on the adapter's selected row, not on the focused one. The "fav_changed" payload lets
     * the adapter redraw only that row. In favorites mode the list is filtered again and focus
     * goes to the channel's new position, or to the first row when the channel was just removed
     * (negative position).
     */
    private fun toggleFavoriteForSelectedChannel() {
        val pos = canalAdapter.selectedPosition
        if (pos == RecyclerView.NO_POSITION) {
            Toast.makeText(requireContext(), "Selecione um canal primeiro.", Toast.LENGTH_SHORT).show()
            binding.recyclerCanais.requestFocus()
            return
        }

        val canal = canalAdapter.getItemAt(pos) ?: return
        val ctx = requireContext()
        val idStr = canal.streamId.toString()
        val isFav = FavoritesManager.isFavoriteLive(ctx, idStr)

        if (isFav) {
            FavoritesManager.removeFavoriteLive(ctx, idStr)
            Toast.makeText(ctx, "Removido dos favoritos: ${canal.name}", Toast.LENGTH_SHORT).show()
        } else {
            FavoritesManager.addFavoriteLive(ctx, idStr)
            Toast.makeText(ctx, "Adicionado aos favoritos: ${canal.name}", Toast.LENGTH_SHORT).show()
        }

        canalAdapter.notifyItemChanged(pos, "fav_changed")

        if (mostrandoFavoritos) {
            val base = AppStorage.canais.takeIf { it.isNotEmpty() }
                ?: viewModel.filteredStreams.value.orEmpty()
            aplicarFiltroFavoritos(base)

            val newPos = canalAdapter.getPositionByStreamId(canal.streamId)

            binding.recyclerCanais.post {
                if (newPos >= 0) {
                    val lm = binding.recyclerCanais.layoutManager
                    (lm as? LinearLayoutManager)?.scrollToPosition(newPos)
                    binding.recyclerCanais.findViewHolderForAdapterPosition(newPos)?.itemView?.requestFocus()
                } else {
                    focarPrimeiroCanal()
                }
            }
        }
    }

    /**
     * Tries the JSON short guide first. An HTTP failure that looks like a block page falls back to
     * the XMLTV feed parsed for this channel, and a thrown exception goes to XMLTV directly. Apart
     * from cancellation, every path ends in atualizarUiComEpg or limparEpgInfo. viewModelScope
     * runs on the main thread, so these UI calls need no dispatcher switch.
     */
    private fun buscarEpgParaCanal(canal: LiveStream) {
        val prefs = requireActivity().getSharedPreferences("UnitVPrefs", Context.MODE_PRIVATE)
        val username = prefs.getString("username", "") ?: ""
        val password = prefs.getString("password", "") ?: ""

        android.util.Log.d("EPG_DEBUG", ">>> Iniciando busca EPG para Canal ID: ${canal.streamId} | Nome: ${canal.name}")

        // Runs in the ViewModel's scope, so it can finish after this view is destroyed. That is
        // why atualizarUiComEpg and limparEpgInfo check view == null before touching the binding.
        // The previous channel's request is cancelled, so its late reply cannot replace this one.
        epgJob?.cancel()
        epgJob = viewModel.viewModelScope.launch {
            try {
                android.util.Log.d("EPG_DEBUG", "Chamando API Retrofit para EPG...")

                // 1) Tenta o endpoint JSON
                val response = RetrofitClient.api.getShortEpg(
                    username = username,
                    password = password,
                    streamId = canal.streamId
                )

                if (response.isSuccessful) {
                    // A successful reply with a null body or null listings still goes to
                    // atualizarUiComEpg, which then shows the not-available message.
                    val epgList = response.body()?.epgListings
                    android.util.Log.d("EPG_DEBUG", "EPG JSON OK: size=${epgList?.size ?: 0}")
                    atualizarUiComEpg(epgList)
                    return@launch
                }

                val httpCode = response.code()
                // Reading the error body can throw, and that gives an empty string. An empty body
                // fails the block-page test below and leads to the generic failure message.
                val errBody = try { response.errorBody()?.string().orEmpty() } catch (_: Exception) { "" }
                android.util.Log.d("EPG_DEBUG", "Código de Resposta HTTP: $httpCode")
                if (errBody.isNotBlank()) {
                    android.util.Log.e("EPG_DEBUG", "Falha na resposta: ${errBody.take(1200)}")
                }

                // 2) Heurística: resposta 403 com página típica de bloqueio do Cloudflare
                val pareceCloudflare =
                    httpCode == 403 &&
                            (errBody.contains("Cloudflare", ignoreCase = true) ||
                                    errBody.contains("Attention Required", ignoreCase = true) ||
                                    errBody.contains("/cdn-cgi/", ignoreCase = true) ||
                                    errBody.contains("Sorry, you have been blocked", ignoreCase = true))

                // XMLTV is tried only for a 403 whose body holds one of the four markers, ignoring
                // case. A 404, or a 403 without those markers, stops here.
                if (!pareceCloudflare) {
                    limparEpgInfo("Falha ao buscar programação (${httpCode})")
                    return@launch
                }

                // 3) Fallback XMLTV
                android.util.Log.w("EPG_DEBUG", "EPG JSON bloqueado (Cloudflare). Tentando XMLTV...")

                val xmlResp = RetrofitClient.api.getXmltv(
                    username = username,
                    password = password
                )

                if (!xmlResp.isSuccessful) {
                    android.util.Log.e("EPG_DEBUG", "XMLTV falhou: code=${xmlResp.code()}")
                    limparEpgInfo("EPG bloqueado (Cloudflare) e XMLTV falhou (${xmlResp.code()})")
                    return@launch
                }

                // A failed body read yields an empty string, which the parser is given as it is.
                val xml = try { xmlResp.body()?.string().orEmpty() } catch (_: Exception) { "" }
                android.util.Log.d("EPG_DEBUG", "XMLTV OK, len=${xml.length} preview=${xml.take(200)}")

                val parsed = try {
                    // runCatching makes epgChannelId null if reading it throws. The limit of 4
                    // matches the four guide rows.
                    XmltvEpgParser.extractNextPrograms(
                        xml = xml,
                        channelName = canal.name,
                        epgChannelId = runCatching { canal.epgChannelId }.getOrNull(),
                        limit = 4
                    )
                } catch (e: Exception) {
                    android.util.Log.e("EPG_DEBUG", "Erro parse XMLTV: ${e.message}")
                    emptyList()
                }

                if (parsed.isNotEmpty()) {
                    android.util.Log.d("EPG_DEBUG", "EPG XMLTV parse OK: size=${parsed.size}")
                    atualizarUiComEpg(parsed)
                } else {
                    android.util.Log.w("EPG_DEBUG", "XMLTV veio, mas não achou programas para este canal. (Dica: adicionar epg_channel_id no LiveStream)")
                    limparEpgInfo("Programação não disponível (sem epg)")
                }

            } catch (e: CancellationException) {
                // Cancellation from epgJob.cancel() has to propagate. Otherwise the generic catch
                // would treat it as a network error and fetch XMLTV for a channel no longer shown.
                throw e
            } catch (e: Exception) {
                // Any other exception, from the network or from parsing the JSON, tries XMLTV
                // once. A failure there shows the connection message.
                android.util.Log.e("EPG_DEBUG", "Erro de conexão EPG: ${e.message}")
                // 4) Em caso de exceção, tenta XMLTV como última alternativa
                try {
                    android.util.Log.w("EPG_DEBUG", "Exception no JSON EPG. Tentando epg...")

                    val xmlResp = RetrofitClient.api.getXmltv(
                        username = username,
                        password = password
                    )
                    if (xmlResp.isSuccessful) {
                        val xml = try { xmlResp.body()?.string().orEmpty() } catch (_: Exception) { "" }
                        val parsed = try {
                            XmltvEpgParser.extractNextPrograms(
                                xml = xml,
                                channelName = canal.name,
                                epgChannelId = runCatching { canal.epgChannelId }.getOrNull(),
                                limit = 4
                            )
                        } catch (_: Exception) { emptyList() }

                        if (parsed.isNotEmpty()) {
                            atualizarUiComEpg(parsed)
                        } else {
                            limparEpgInfo("Erro no EPG (epg sem match)")
                        }
                    } else {
                        limparEpgInfo("Erro de conexão com EPG")
                    }
                } catch (_: Exception) {
                    limparEpgInfo("Erro de conexão com EPG")
                }
            }
        }
    }


    /**
     * Returns if the fragment has no view, since the request can finish after the view is gone.
     * Otherwise all follow-up rows are hidden first, so a shorter guide does not leave the
     * previous channel's lines visible.
     */
    private fun atualizarUiComEpg(epgList: List<EpgListing>?) {
        if (view == null) return
        // Reseta todas as visibilidades
        binding.txtEpgAgora.visibility = View.GONE
        binding.txtEpgProximo.visibility = View.GONE
        binding.txtEpgProximo2.visibility = View.GONE
        binding.txtEpgProximo3.visibility = View.GONE

        if (epgList.isNullOrEmpty()) {
            limparEpgInfo("Programação não disponível")
            return
        }

        // Mostra os 4 primeiros (1 Atual + 3 Seguintes, se houver dados)
        val countToShow = kotlin.math.min(4, epgList.size)

        for (i in 0 until countToShow) {
            val epg = epgList[i]
            // startTimestamp is in seconds, so it is multiplied by 1000 for Date and shown as
            // HH:mm in the device time zone. For example, 3600 becomes 3,600,000 ms, one hour
            // after the epoch, in local time.
            val inicio = SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(epg.startTimestamp * 1000))
            val tituloDecoded = decodeEpgText(epg.title)

            // The index picks the row and its label: now, next, then and later.
            when (i) {
                0 -> {
                    binding.txtEpgAgora.text = "Agora ($inicio): $tituloDecoded"
                    binding.txtEpgAgora.visibility = View.VISIBLE
                }
                1 -> {
                    binding.txtEpgProximo.text = "A seguir ($inicio): $tituloDecoded"
                    binding.txtEpgProximo.visibility = View.VISIBLE
                }
                2 -> {
                    binding.txtEpgProximo2.text = "Depois ($inicio): $tituloDecoded"
                    binding.txtEpgProximo2.visibility = View.VISIBLE
                }
                3 -> {
                    binding.txtEpgProximo3.text = "Mais tarde ($inicio): $tituloDecoded"
                    binding.txtEpgProximo3.visibility = View.VISIBLE
                }
            }
        }

        // Com menos de 3 programas, indica a falta de dados nas duas últimas caixas
        if (epgList.size < 3) {
            // With two listings, rows 0 and 1 show programs and rows 2 and 3 show the no-data
            // text. With one listing, row 1 stays hidden and rows 2 and 3 show that text.
            binding.txtEpgProximo2.text = "Depois: (Sem dados no servidor)"
            binding.txtEpgProximo2.visibility = View.VISIBLE
            binding.txtEpgProximo3.text = "Mais tarde: (Sem dados no servidor)"
            binding.txtEpgProximo3.visibility = View.VISIBLE
        }
    }

    /**
     * An empty message hides every row. A non-empty one appears only in the first row.
     */
    private fun limparEpgInfo(mensagem: String = "") {
        if (view == null) return
        binding.txtEpgAgora.text = mensagem
        binding.txtEpgAgora.visibility = if (mensagem.isNotEmpty()) View.VISIBLE else View.GONE

        binding.txtEpgProximo.visibility = View.GONE
        binding.txtEpgProximo2.visibility = View.GONE
        binding.txtEpgProximo3.visibility = View.GONE
    }

    /**
     * Returns an empty string for null or blank input. Base64.DEFAULT accepts the line breaks that
     * the pattern below allows. The strict UTF-8 decoder throws on malformed bytes instead of
     * replacing them, and either catch then sends the raw text to HTML cleanup.
     */
    private fun decodeEpgText(text: String?): String {
        if (text.isNullOrBlank()) return ""
        val raw = text.trim()

        // The test is: length a multiple of 4 and only base64 alphabet characters. A title meeting
        // both is decoded only when the bytes are valid UTF-8, so a plain word such as "News"
        // falls through to the HTML cleanup below.
        val looksLikeBase64 = raw.length % 4 == 0 && raw.matches(Regex("^[A-Za-z0-9+/=\\r\\n]+$"))
        if (looksLikeBase64) {
            try {
                val decoded = Charsets.UTF_8.newDecoder()
                    .decode(java.nio.ByteBuffer.wrap(Base64.decode(raw, Base64.DEFAULT))).toString().trim()
                val clean = htmlClean(decoded)
                // If HTML cleanup leaves nothing, the decoded text is returned. If that is blank
                // as well, the trimmed input is returned.
                return clean.ifBlank { decoded.ifBlank { raw } }
            } catch (_: IllegalArgumentException) {
                // não era base64 válido
            } catch (_: Exception) {
                // qualquer outra coisa: cai no html
            }
        }


        // Se não tiver cara de base64, pode vir como HTML (entidades/tags)
        return htmlClean(raw)
    }

    /**
     * Resolves entities and strips tags, then trims the ends. It uses FROM_HTML_MODE_LEGACY on API
     * 24 and up and the deprecated one-argument form below that. Any exception returns the input
     * unchanged.
     */
    private fun htmlClean(source: String): String {
        return try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY).toString().trim()
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(source).toString().trim()
            }
        } catch (_: Exception) {
            source
        }
    }

    /**
     * Foco vai para o primeiro canal da lista (posição 0).
     */
    private fun focarPrimeiroCanal() {
        // Scrolls row 0 to the top and focuses it if it is bound now. Otherwise it focuses the
        // RecyclerView and tries row 0 again on a later post, falling back to the RecyclerView if
        // the row is still unbound.
        if (_binding == null) return
        if (uiMode != UiMode.CHANNELS) return   // NÃO mexe no foco se estiver no seletor

        binding.recyclerCanais.post {
            val lm = binding.recyclerCanais.layoutManager as? LinearLayoutManager
            val pos = 0

            lm?.scrollToPositionWithOffset(pos, 0)

            fun tentarFocar() {
                val holder = binding.recyclerCanais.findViewHolderForAdapterPosition(pos)
                val target = holder?.itemView ?: binding.recyclerCanais
                target.requestFocus()
            }

            val holderAgora = binding.recyclerCanais.findViewHolderForAdapterPosition(pos)
            if (holderAgora != null) {
                holderAgora.itemView.requestFocus()
            } else {
                binding.recyclerCanais.requestFocus()
                binding.recyclerCanais.post { tentarFocar() }
            }
        }
    }
}
